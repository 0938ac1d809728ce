// Stand-in for the ChinaUMS unified-pay SDK (not served by any registry): see UnifyPayPlugin.
package com.chinaums.pppay.unify;

/** Told the outcome of a ChinaUMS payment: "0000" paid, "1000" cancelled, else failed. */
public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
