package licai.com.licai.model;

import java.util.Map;

/**
 * The result map of Alipay's PayTask.payV2: resultStatus ("9000" paid, "6001" cancelled, "4000"
 * failed ...), result (the signed reply to verify) and memo (the text to show).
 */
public class PayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
        memo = rawResult.get("memo");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
