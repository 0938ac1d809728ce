/*
 * Runs as a Runnable that fetches the configured IP lookup page with Jsoup, pulls a province and a
 * city out of its HTML with the configured regular expressions, and stores them in
 * AppGlobals.cachedTitle and cachedString before invoking the callback. A missing IP config, URL
 * or pattern, a page with no match and any Exception from the request or the matching all lead to
 * the single result call at the end, so the callback runs once with whatever was found, either
 * value possibly null.
 */
package app.ads.ui;

import com.renrorel.cartoon.mvvm.model.bean.Config;

import java.util.ArrayList;
import java.util.regex.Pattern;

import org.jsoup.Connection;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;

import app.state.AppGlobals;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

public final class IpRegionFetcher implements Runnable {
    /**
     * Invoked with no arguments after the region globals are written; the results must be read
     * from AppGlobals.
     */
    public final Function0 callback;

    public IpRegionFetcher(Function0 callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        // Stores the resolved province and city, then notifies the callback
        final class IpResultCallback extends Lambda<Unit> implements Function2<String, String, Unit> {
            IpResultCallback() {
                super(2);
            }

            @Override
            public Unit invoke(String provinceName, String cityName) {
                // Both globals are overwritten on every run, with null when nothing was found.
                AppGlobals.cachedTitle = provinceName;
                AppGlobals.cachedString = cityName;
                IpRegionFetcher.this.callback.invoke();
                return Unit.INSTANCE;
            }
        }

        Function2<String, String, Unit> resultCallback = new IpResultCallback();
        // AppGlobals.config is read outside the try block, so it must be non-null before run.
        Config.IpRegular conf = AppGlobals.config.getIpRegular();
        String provinceName = null;
        String cityName;
        if (conf != null) {
            String url = conf.getUrl();
            if (url != null) {
                String matchedProvince = null;
                try {
                    Connection connection = Jsoup.connect(url);
                    Element element;
                    if (connection != null) {
                        element = connection.get();
                    } else {
                        element = null;
                    }
                    String document;
                    if (element != null) {
                        document = element.toString();
                    } else {
                        document = null;
                    }
                    // The rendered page must contain at least one tag-shaped substring; a null
                    // document throws in matcher first, and the catch block handles it, leaving
                    // both values null.
                    if (!Pattern.compile("<([^>]*)>").matcher(document).find() || document == null) {
                        cityName = null;
                    } else {
                        String prov = conf.getProv();
                        if (prov == null) {
                            cityName = null;
                        } else {
                            // Collect the group values of every match; index 1 is the first captured group
                            Iterable<MatchResult> provinceMatches = SequencesKt.asIterable(new Regex(prov).findAll(document, 0));
                            ArrayList<String> provinceList = new ArrayList<>();
                            for (MatchResult matchResult : provinceMatches) {
                                CollectionsKt.addAll(provinceList, matchResult.getGroupValues());
                            }
                            // With fewer than two entries, that is no match at all, or a single
                            // match of a pattern without a capture group, province and city both
                            // stay null.
                            if (provinceList.size() <= 1) {
                                cityName = null;
                            } else {
                                // Example: pattern prov:(\w+) matching twice gives group lists
                                // [prov:A, A] and [prov:B, B], flattened to [prov:A, A, prov:B,
                                // B], so index 1 is A; a pattern without groups matching twice
                                // would yield the second whole match instead.
                                matchedProvince = provinceList.get(1);
                                String matchedCity = null;
                                String city = conf.getCity();
                                if (city != null) {
                                    Iterable<MatchResult> cityMatches = SequencesKt.asIterable(new Regex(city).findAll(document, 0));
                                    ArrayList<String> cityList = new ArrayList<>();
                                    for (MatchResult matchResult : cityMatches) {
                                        CollectionsKt.addAll(cityList, matchResult.getGroupValues());
                                    }
                                    // The city needs its own pattern to yield at least two
                                    // entries; otherwise the province is still reported and only
                                    // the city is null.
                                    if (cityList.size() > 1) {
                                        matchedCity = cityList.get(1);
                                    }
                                }
                                cityName = matchedCity;
                                provinceName = matchedProvince;
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    cityName = null;
                    // Keeps a province found before the failure, which happens only when the
                    // exception comes from the city lookup after index 1 was read.
                    provinceName = matchedProvince;
                }
            } else {
                cityName = null;
            }
        } else {
            cityName = null;
        }

        // The only hand-off point: values reach AppGlobals and the callback through this call
        // alone.
        resultCallback.invoke(provinceName, cityName);
    }
}
