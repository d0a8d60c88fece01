/*
 * Converts image JSON text into ArticleDetail objects, either one object via parse or a top-level
 * array via parseList, with the same field mapping in both. Other parsers call these with the JSON
 * text of nested headerImg and attachImgs values.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import model.ArticleDetail;

public class ImgParser {

    /**
     * id is required and idx must be integer text when present; other keys are optional strings.
     * Null input or any failure returns null.
     */
    public static ArticleDetail parse(String json) {
        JSONParser parser = new JSONParser();
        ArticleDetail image = new ArticleDetail();
        if (json != null) {
            try {
                JSONObject obj = (JSONObject) parser.parse(json);
                image.setId(Integer.parseInt(obj.get("id").toString()));	//自增id
                if(obj.get("title") != null){image.setTitle(obj.get("title").toString());}	//图片标题
                if(obj.get("category") != null){image.setCategory(obj.get("category").toString());}	//图片所属分类
                if(obj.get("fileNameExt") != null){image.setFileNameExt(obj.get("fileNameExt").toString());}	//图片文件类型
                if(obj.get("idx") != null){image.setIdx(Integer.parseInt(obj.get("idx").toString()));}	//图片排序
                if(obj.get("fileName") != null){image.setFileName(obj.get("fileName").toString());}	//图片url
                if(obj.get("createDate") != null){image.setCreateDate(obj.get("createDate").toString());}	//创建时间
                if(obj.get("intro") != null){image.setIntro(obj.get("intro").toString());}	//图片描述
                return image;
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("ImgService", "创建ImgVO失败");
                return null;
            }
        }
        return null;
    }
    /**
     * Expects the text to be a JSON array of image objects; an object at top level fails the cast
     * and yields an empty list.
     */
    public static ArrayList parseList(String json) {
        JSONParser parser = new JSONParser();
        ArrayList list = new ArrayList();
        if (json != null) {
            try {
                org.json.simple.JSONArray array = (org.json.simple.JSONArray) parser.parse(json);
                for (int i = 0; i < array.size(); i++) {
                    JSONObject obj = (JSONObject) array.get(i);
                    ArticleDetail image = new ArticleDetail();
                    image.setId(Integer.parseInt(obj.get("id").toString()));	//自增id
                    if(obj.get("title") != null){image.setTitle(obj.get("title").toString());}	//图片标题
                    if(obj.get("category") != null){image.setCategory(obj.get("category").toString());}	//图片所属分类
                    if(obj.get("fileNameExt") != null){image.setFileNameExt(obj.get("fileNameExt").toString());}	//图片文件类型
                    // An idx of 2 parses, but 2.5 throws and ends the list at this image.
                    if(obj.get("idx") != null){image.setIdx(Integer.parseInt(obj.get("idx").toString()));}	//图片排序
                    if(obj.get("fileName") != null){image.setFileName(obj.get("fileName").toString());}	//图片url
                    if(obj.get("createDate") != null){image.setCreateDate(obj.get("createDate").toString());}	//创建时间
                    if(obj.get("intro") != null){image.setIntro(obj.get("intro").toString());}	//图片描述
                    list.add(image);
                }
            } catch (Exception ex) {
                return list;
            }
        }
        return list;
    }

}
