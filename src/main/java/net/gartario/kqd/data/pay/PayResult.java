package net.gartario.kqd.data.pay;

/**
 * An Alipay result, "resultStatus={9000};memo={...};result={...}": resultStatus 9000 paid, 8000
 * and 6004 being processed, anything else failed or cancelled; result is the receipt that
 * getAppPayDoAlipay confirms.
 */
public class PayResult {
    private final String resultStatus;
    private final String result;

    public PayResult(String rawResult) {
        resultStatus = valueOf(rawResult, "resultStatus");
        result = valueOf(rawResult, "result");
    }

    /**
     * The text between "key={" and the "}" that ends the entry; "" when the key is absent.
     */
    private static String valueOf(String rawResult, String key) {
        if (rawResult == null) {
            return "";
        }
        String open = key + "={";
        int at = (";" + rawResult).indexOf(";" + open);
        if (at < 0) {
            return "";
        }
        int start = at + open.length();
        int end = rawResult.indexOf("};", start);
        if (end < 0) {
            end = rawResult.lastIndexOf('}');
        }
        return end < start ? "" : rawResult.substring(start, end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
