package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;

/**
 * The member's share QR code and invitation code.
 */
public class QrCode implements Serializable {

    /**
     * The QR code image URL.
     */
    private String qrcode;
    private String invitation_code;

    public static Type getClassType() {
        return new TypeToken<Base<QrCode>>() {
        }.getType();
    }

    public String getQrcode() {
        return qrcode;
    }

    public String getInvitation_code() {
        return invitation_code;
    }
}
