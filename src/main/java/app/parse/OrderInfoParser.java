/*
 * Reads a coupon order's phone, optional remarks and orderTime from JSON text into a Profile. Null
 * input or malformed JSON gives null.
 */
package app.parse;

import android.util.Log;

import model.Profile;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

public class OrderInfoParser
{
    //解析用户兑换券信息
    public static Profile parseOrderInfo(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();  //创建JSON解析器
        Profile vo = new Profile();  //创建VO

        if(jsonString != null)
        {
            try
            {
                JSONObject jo = (JSONObject) jsonParser.parse(jsonString);
                // Only ParseException is caught. A missing phone or orderTime therefore throws
                // NullPointerException to the caller instead of giving null.
                vo.setPhone(jo.get("phone").toString());
                if(jo.get("remarks") != null)
                    vo.setRemarks(jo.get("remarks").toString());
                vo.setOrderTime(jo.get("orderTime").toString());
            }
            catch(ParseException e)
            {
                e.printStackTrace();
                Log.e("OrderInfoService", "生成orderInfoVO异常");
                vo = null;
            }
        }
        else
            vo = null;

        return vo;
    }
}
