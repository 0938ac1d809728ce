/*
 * Lazy factory for the category fragment's four tag-row adapters. Each instance holds a row index
 * and the fragment, and invoke builds a fresh TagAdapter on that fragment's context the first time
 * the matching Lazy field is read.
 */
package com.renrorel.cartoon.mvvm.view.fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.ui.adapter.TagAdapter;

public final class AdapterProvider extends Lambda implements Function0 {
    public final int index;
    public final Object fragment;

    @Override
    public final Object invoke() {
        // Every valid index builds the same adapter type, so the index only keeps the four Lazy
        // instances apart. Any other index reaches throw null, which raises a
        // NullPointerException, and requireContext throws if the fragment is not attached.
        switch (index) {
            case 0:
                return new TagAdapter(((HomeCategoryFragmentASNGLKA231221)fragment).requireContext());
            case 1:
                return new TagAdapter(((HomeCategoryFragmentASNGLKA231221)fragment).requireContext());
            case 2:
                return new TagAdapter(((HomeCategoryFragmentASNGLKA231221)fragment).requireContext());
            case 3:
                return new TagAdapter(((HomeCategoryFragmentASNGLKA231221)fragment).requireContext());
            default:
                throw null;
        }
    }

    public AdapterProvider(final int n, final Object fragment) {
        super(0);
        this.index = n;
        this.fragment = fragment;
    }
}
