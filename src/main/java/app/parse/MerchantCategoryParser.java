package app.parse;

import android.util.Log;

import java.util.ArrayList;

import model.Address;

import org.json.JSONArray;

public class MerchantCategoryParser
{
    /**
     * Each element of data must be an array of at least three values: icon, name, category. A short
     * row or null data stops parsing and keeps the rows already added.
     */
    public static ArrayList parseMerchantCategoryList(JSONArray data)
    {
        Address vo = new Address();  //创建VO
        ArrayList voList = new ArrayList();
        try
        {
            for(int i = 0; i < data.length(); i++)
            {
                //创建VO
                vo = new Address();
                vo.setIcon(data.getJSONArray(i).get(0).toString());
                vo.setName(data.getJSONArray(i).get(1).toString());
                vo.setCategory(data.getJSONArray(i).get(2).toString());
                voList.add(vo);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            Log.e("MerchantsCategoryConfigService", "生成merchantsList异常");
        }

        return voList;
    }
}
