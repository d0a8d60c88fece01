/*
 * Builds lists of Coupon objects in two ways: from a page object's "list" array given as JSON
 * text, or from a JSONArray the caller already holds, using the same key mapping in both. Each
 * coupon's merchant object is serialized back to text and parsed by MerchantParser, which can in
 * turn parse that merchant's own profits here. The two classes thus build nested data together.
 * Both methods return a list even on bad input, keeping the coupons built before a failure.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import model.Coupon;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Builds Coupon objects, each key into the field of the same name; status must be a whole number.
 */
public class ProfitParser
{
    //解析兑换券分页信息
    public static ArrayList parseProfitPage(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();  //基于Json-simple库
        JSONObject jsonObject = null;
        try
        {
            // Null or malformed text, or a top-level array, is only logged. jsonObject stays null
            // and an empty list comes back.
            jsonObject = (JSONObject) jsonParser.parse(jsonString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        JSONArray jsonArray = jsonObject == null ? null : (JSONArray) jsonObject.get("list");  //解析出list
        Coupon vo = new Coupon();  //创建VOList
        ArrayList voList = new ArrayList();
        if (jsonArray != null)
        {
            try
            {
                for(int i = 0; i < jsonArray.size(); i++)
                {
                    jsonObject = (JSONObject) jsonArray.get(i);
                    vo = new Coupon();  //创建VO
                    // id is required. A missing id throws and ends the loop, so for coupons A, B
                    // (no id) and C only A is returned.
                    vo.setId(Integer.parseInt(jsonObject.get("id").toString()));
                    if(jsonObject.get("createTime") != null)
                        vo.setCreateTime(jsonObject.get("createTime").toString());
                    if(jsonObject.get("title") != null)
                        vo.setTitle(jsonObject.get("title").toString());
                    // parseMerchant catches its own failures and returns null. A bad merchant
                    // therefore leaves this coupon with a null merchant and does not stop the
                    // loop.
                    if(jsonObject.get("merchant") != null)
                        vo.setMerchant(MerchantParser.parseMerchant(jsonObject.get("merchant").toString()));
                    if(jsonObject.get("status") != null)
                        vo.setStatus(Integer.parseInt(jsonObject.get("status").toString()));
                    if(jsonObject.get("beginTime") != null)
                        vo.setBeginTime(jsonObject.get("beginTime").toString());
                    if(jsonObject.get("type") != null)
                        vo.setType(jsonObject.get("type").toString());
                    if(jsonObject.get("intro") != null)
                        vo.setIntro(jsonObject.get("intro").toString());
                    voList.add(vo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("ProfitService","生成ProfitVOList异常");
            }
        }

        return voList;
    }

    //解析兑换券列表
    public static ArrayList parseProfitList(JSONArray jsonArray)
    {
        JSONObject jsonObject = null;
        Coupon vo = new Coupon();  //创建VOList
        ArrayList voList = new ArrayList();
        // A null array yields an empty list. The loop below mirrors parseProfitPage and stops at
        // the first failing coupon.
        if (jsonArray != null)
        {
            try
            {
                for(int i = 0; i < jsonArray.size(); i++)
                {
                    jsonObject = (JSONObject) jsonArray.get(i);
                    vo = new Coupon();  //创建VO
                    vo.setId(Integer.parseInt(jsonObject.get("id").toString()));
                    if(jsonObject.get("createTime") != null)
                        vo.setCreateTime(jsonObject.get("createTime").toString());
                    if(jsonObject.get("title") != null)
                        vo.setTitle(jsonObject.get("title").toString());
                    if(jsonObject.get("merchant") != null)
                        vo.setMerchant(MerchantParser.parseMerchant(jsonObject.get("merchant").toString()));
                    if(jsonObject.get("status") != null)
                        vo.setStatus(Integer.parseInt(jsonObject.get("status").toString()));
                    if(jsonObject.get("beginTime") != null)
                        vo.setBeginTime(jsonObject.get("beginTime").toString());
                    if(jsonObject.get("type") != null)
                        vo.setType(jsonObject.get("type").toString());
                    if(jsonObject.get("intro") != null)
                        vo.setIntro(jsonObject.get("intro").toString());
                    voList.add(vo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("ProfitService","生成profitVOList异常");
            }
        }

        return voList;
    }
}
