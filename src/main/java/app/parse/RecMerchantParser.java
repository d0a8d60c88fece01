package app.parse;

import android.util.Log;

import java.util.ArrayList;

import model.Option;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;

public class RecMerchantParser
{
    //解析推荐商家列表
    public static ArrayList parseRecMerchantList(JSONArray data)
    {
        // Null data gives an empty list. Each element needs an integer id; profit and name are
        // optional. A failing element ends the loop and keeps the earlier ones.
        JSONObject jsonObject = null;
        Option vo = new Option();  //创建VOList
        ArrayList voList = new ArrayList();
        if (data != null)
        {
            try
            {
                for(int i = 0; i < data.size(); i++)
                {
                    jsonObject = (JSONObject) data.get(i);
                    vo = new Option();  //创建VO
                    vo.setId(Integer.parseInt(jsonObject.get("id").toString()));
                    if(jsonObject.get("profit") != null)
                        vo.setProfit(jsonObject.get("profit").toString());
                    if(jsonObject.get("name") != null)
                        vo.setName(jsonObject.get("name").toString());
                    voList.add(vo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("RecMerchService","生成recMerchVOList异常");
            }
        }

        return voList;
    }
}
