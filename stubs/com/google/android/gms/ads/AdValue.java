// Stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads; the served versions lack these types): the value of a paid
// event (a placeholder impression is worth AdPlaceholder.VALUE_MICROS).
package com.google.android.gms.ads;

public final class AdValue {
    private final String currencyCode;
    private final long valueMicros;

    public AdValue(String currencyCode, long valueMicros) {
        this.currencyCode = currencyCode;
        this.valueMicros = valueMicros;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public long getValueMicros() {
        return valueMicros;
    }

    static AdValue placeholder() {
        return new AdValue(standin.AdPlaceholder.CURRENCY, standin.AdPlaceholder.VALUE_MICROS);
    }
}
