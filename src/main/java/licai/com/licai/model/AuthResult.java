/*
 * Parses the map returned by an Alipay authorization call into flat fields. The constructor does
 * all the work: it keeps resultStatus and the raw result string, then splits the result into
 * key=value pairs and copies four known keys out of it. Getters only read these fields, and any
 * field stays null if its key is absent.
 */
package licai.com.licai.model;

import java.util.Map;

/**
 * The result map of Alipay's AuthTask.authV2. Its "result" is a query string such as
 * success="true"&auth_code="…"&result_code="200"&alipay_open_id="…"&user_id="…"; authorization
 * succeeded only when resultStatus is "9000" and result_code is "200".
 */
public class AuthResult {

    private String resultStatus;
    private String result;
    private String resultCode;
    private String authCode;
    private String alipayOpenId;
    private String userId;

    /**
     * @param removeBrackets strip the double quotes around each value of the result string
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null rather than throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        // Without a result string only resultStatus is set; the four parsed fields stay null.
        if (result == null) {
            return;
        }
        // Each pair splits at its first '=' only, so a value that itself contains '=' stays whole.
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // Text with no '=' carries no key, so it is skipped.
            if (eq < 0) {
                continue;
            }
            String value = pair.substring(eq + 1);
            // The length check keeps a lone quote from reaching substring(1, 0), which would
            // throw. For example, auth_code="abc" yields abc, while a bare " is kept as is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            // Keys other than these four, such as success, are ignored; if a key repeats, the last
            // value wins.
            switch (pair.substring(0, eq)) {
                case "result_code":
                    resultCode = value;
                    break;
                case "auth_code":
                    authCode = value;
                    break;
                case "alipay_open_id":
                    alipayOpenId = value;
                    break;
                case "user_id":
                    userId = value;
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getAlipayOpenId() {
        return alipayOpenId;
    }

    public String getUserId() {
        return userId;
    }
}
