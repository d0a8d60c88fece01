/*
 * Maps exchange-coupon order JSON onto Commodity objects, either one order from its JSON text or
 * every order in a page object's "list" array. The two methods share no state and apply the same
 * key mapping, so a key added to one belongs in the other too. A bad single order gives null. A
 * bad entry in a page ends parsing, and the result keeps the orders read before it.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import model.Commodity;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Builds Commodity objects, each key into the field of the same name.
 */
public class MyOrderParser
{
    //解析单个我的兑换券信息
    public static Commodity parseMyOrder(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();     //创建JSON解析器
        Commodity vo = new Commodity();  //创建VO

        if(jsonString != null)
        {
            try
            {
                JSONObject jo = (JSONObject) jsonParser.parse(jsonString);
                vo.setId(Integer.parseInt(jo.get("id").toString()));
                // Both id and title are required. If either is missing, the NullPointerException
                // is caught and the whole order becomes null. Optional keys that are absent leave
                // the Commodity field untouched.
                vo.setTitle(jo.get("title").toString());
                if(jo.get("category") != null)
                    vo.setCategory(jo.get("category").toString());
                if(jo.get("phone") != null)
                    vo.setPhone(jo.get("phone").toString());
                // svcId and headerImgId must be whole numbers. A value like 3.5 throws
                // NumberFormatException and the order becomes null.
                if(jo.get("svcId") != null)
                    vo.setSvcId(Integer.parseInt(jo.get("svcId").toString()));
                if(jo.get("headerImgId") != null)
                    vo.setHeaderImgId(Integer.parseInt(jo.get("headerImgId").toString()));
                if(jo.get("remarks") != null)
                    vo.setRemarks(jo.get("remarks").toString());
                if(jo.get("orderTime") != null)
                    vo.setOrderTime(jo.get("orderTime").toString());
                if(jo.get("content") != null)
                    vo.setContent(jo.get("content").toString());
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("MyOrderService", "创建MyOrderVO失败");
                vo = null;
            }
        }
        else
            vo = null;

        return vo;
    }

    //解析我的兑换券列表
    public static ArrayList parseMyOrderList(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();  //基于Json-simple库
        JSONObject jsonObject = null;
        try
        {
            // Null or malformed text leaves jsonObject null, and the method then returns an empty
            // list instead of throwing.
            jsonObject = (JSONObject) jsonParser.parse(jsonString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        JSONArray jsonArray = jsonObject == null ? null : (JSONArray) jsonObject.get("list");  //解析出list
        Commodity vo = new Commodity();  //创建VOList
        ArrayList voList = new ArrayList();
        if (jsonArray != null)
        {
            try
            {
                for(int i = 0; i < jsonArray.size(); i++)
                {
                    jsonObject = (JSONObject) jsonArray.get(i);
                    vo = new Commodity();  //创建VO
                    vo.setId(Integer.parseInt(jsonObject.get("id").toString()));
                    // A missing title or id throws and ends the loop. With entries A, B (no title)
                    // and C, the result holds only A.
                    vo.setTitle(jsonObject.get("title").toString());
                    if(jsonObject.get("category") != null)
                        vo.setCategory(jsonObject.get("category").toString());
                    if(jsonObject.get("phone") != null)
                        vo.setPhone(jsonObject.get("phone").toString());
                    if(jsonObject.get("svcId") != null)
                        vo.setSvcId(Integer.parseInt(jsonObject.get("svcId").toString()));
                    if(jsonObject.get("headerImgId") != null)
                        vo.setHeaderImgId(Integer.parseInt(jsonObject.get("headerImgId").toString()));
                    if(jsonObject.get("remarks") != null)
                        vo.setRemarks(jsonObject.get("remarks").toString());
                    if(jsonObject.get("orderTime") != null)
                        vo.setOrderTime(jsonObject.get("orderTime").toString());
                    if(jsonObject.get("content") != null)
                        vo.setContent(jsonObject.get("content").toString());
                    voList.add(vo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("MyOrderService","生成myOrderList异常");
            }
        }

        return voList;
    }
}
