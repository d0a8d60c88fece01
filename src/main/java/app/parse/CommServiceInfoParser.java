/*
 * Reads service info JSON into Article objects: parse handles one detail object, parseList the
 * list array of a paged response, and parseTotal that response's total count. Nested image and
 * order values are turned back into JSON text and handed to ImgParser and OrderInfoParser.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;
import org.json.simple.parser.ParseException;

import model.Article;

public class CommServiceInfoParser {
    /**
     * Only id and title are required; every other key is copied only when present. Null input or
     * any exception returns null rather than a partly filled Article.
     */
    public static Article parse(String json) {
        JSONParser parser = new JSONParser();
        Article art = new Article();
        if (json != null) {
            try {
                JSONObject obj = (JSONObject) parser.parse(json);	//取得一个JsonObject
                art.setId(Integer.parseInt(obj.get("id").toString()));	//服务信息id
                art.setTitle(obj.get("title").toString());	//服务信息标题
                if(obj.get("spName") != null){art.setSpName(obj.get("spName").toString());}	//商家名称
                if(obj.get("price") != null){art.setPrice(obj.get("price").toString());}	//服务价格
                // attachImgs is expected to be a JSON array; its text goes to ImgParser.parseList,
                // which returns only the images parsed before any bad entry.
                if(obj.get("attachImgs") != null){art.setAttachImgs(ImgParser.parseList(obj.get("attachImgs").toString()));}	//服务配图
                if(obj.get("spAddr") != null){art.setSpAddr(obj.get("spAddr").toString());}	//商家地址
                if(obj.get("spPhone") != null){art.setSpPhone(obj.get("spPhone").toString());}	//商家电话
                if(obj.get("intro") != null){art.setIntro(obj.get("intro").toString());}	//商家介绍
                if(obj.get("serviceTimeRange") != null){art.setServiceTimeRange(obj.get("serviceTimeRange").toString());}	//服务时间
                if(obj.get("category") != null){art.setCategory(obj.get("category").toString());}	//服务类别
                if(obj.get("createTime") != null){art.setCreateTime(obj.get("createTime").toString());}	//服务创建时间
                // ImgParser.parse returns null on failure, so headerImg can be null even when
                // headerImg is present.
                if(obj.get("headerImg") != null){art.setHeaderImg(ImgParser.parse(obj.get("headerImg").toString()));}	//商家头像
                if(obj.get("orderInfo") != null){art.setOrderInfo(OrderInfoParser.parseOrderInfo(obj.get("orderInfo").toString()));}	//订单信息
                return art;
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("CommServiceInfoService", "创建CommServiceVO失败");
                return null;
            }
        }

        return null;
    }
    /**
     * Expects text like {"list":[...]}; text that fails to parse leaves obj null, so the result is
     * an empty list rather than an exception.
     */
    public static ArrayList parseList(String json) {

        JSONParser parser = new JSONParser();
        JSONObject obj = null;
        try {
            obj = (JSONObject) parser.parse(json);	//取得一个JsonObject
        } catch (ParseException e) {
            e.printStackTrace();
        }
        org.json.simple.JSONArray array = obj == null ? null : (org.json.simple.JSONArray) obj.get("list");
        Article art = new Article();
        ArrayList list = new ArrayList();
        if (array != null) {
            try {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject tmp = (JSONObject) array.get(i);
                    art = new Article();
                    art.setId(Integer.parseInt(tmp.get("id").toString()));	//服务信息id
                    art.setTitle(tmp.get("title").toString());	//服务信息标题
                    if(tmp.get("category") != null){art.setCategory(tmp.get("category").toString());}	//服务类别
                    // Unlike parse, createTime and headerImgId are required for each item; a
                    // missing one ends the loop and returns the items built so far.
                    art.setCreateTime(tmp.get("createTime").toString());	//服务创建时间
                    art.setHeaderImgId(Integer.parseInt(tmp.get("headerImgId").toString()));	//商家头像Id
                    if(tmp.get("intro") != null){art.setIntro(tmp.get("intro").toString());}	//商家介绍
                    list.add(art);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("CommServiceInfoService", "生成commServices异常");
                return list;
            }
        }
        return list;
    }
    /**
     * Returns 0 for bad JSON or a missing or non-numeric total, so {"total":12} gives 12 and {}
     * gives 0; a failure cannot be told apart from an empty result.
     */
    public static int parseTotal(String json) {
        JSONParser parser = new JSONParser();
        int total = 0;
        try {
            JSONObject obj = (JSONObject) parser.parse(json);
            total = Integer.parseInt(obj.get("total").toString());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return total;
    }
}
