/*
 * Parses the HTMLPageURLConfig JSON text into a Label holding mall, reset-password and
 * forget-password page URLs, all three required.
 */
package app.parse;

import android.util.Log;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import model.Label;

public class HtmlPageUrlConfigParser {
    public static Label parse(String json) {
        JSONParser parser = new JSONParser();
        Label label = new Label();
        if (json != null) {
            try {
                JSONObject obj = (JSONObject) parser.parse(json);
                label.setMallPage(obj.get("mallPage").toString());
                label.setResetPswPage(obj.get("resetPswPage").toString());
                label.setForgetPswPage(obj.get("forgetPswPage").toString());
                return label;

            } catch (ParseException ex) {
                ex.printStackTrace();
                Log.e("HTMLPageURLConfig", "生成HTMLPageURL异常");
                return null;
            }
        }
        return null;
    }
}
