/*
 * Parses article JSON into Post objects at three levels of detail: parse for one full article,
 * parseList for items of an already parsed array, and parseDetailList for the list array of a
 * paged response, with parseTotal reading that response's total. Image fields are turned back into
 * JSON text and passed to ImgParser.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

import model.Post;

public class InformationArticleParser {
    /**
     * id is required; all other keys are copied only when present, with viewTimes and headerImgId
     * needing integer text. Null input or any failure returns null.
     */
    public static Post parse(String json) {
        JSONParser parser = new JSONParser();
        Post post = new Post();
        if (json != null) {
            try {
                JSONObject obj = (JSONObject) parser.parse(json);
                post.setId(Integer.parseInt(obj.get("id").toString()));	//文章id
                if(obj.get("createTime") != null){post.setCreateTime(obj.get("createTime").toString());}	//文章创建时间
                if(obj.get("category") != null){post.setCategory(obj.get("category").toString());}	//文章分类
                if(obj.get("title") != null){post.setTitle(obj.get("title").toString());}	//文章标题
                if(obj.get("viewTimes") != null){post.setViewTimes(Integer.parseInt(obj.get("viewTimes").toString()));}	//文章阅读量
                if(obj.get("headerImgId") != null){post.setHeaderImgId(Integer.parseInt(obj.get("headerImgId").toString()));}	//文章头像id
                // ImgParser.parse returns null on failure, so headerImg can be null even when
                // headerImg is present.
                if(obj.get("headerImg") != null){post.setHeaderImg(ImgParser.parse(obj.get("headerImg").toString()));}	//文章头像
                // attachImgs must be a JSON array; ImgParser.parseList keeps only the images
                // before a bad entry, so the Post can carry fewer images than were sent.
                if(obj.get("attachImgs") != null){post.setAttachImgs(ImgParser.parseList(obj.get("attachImgs").toString()));}	//配图
                if(obj.get("action") != null){post.setAction(obj.get("action").toString());}
                if(obj.get("content") != null){post.setContent(obj.get("content").toString());}	//文章内容
                return post;
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("InformationArticleService", "创建InformationArticleVO失败");
                return null;
            }
        }
        return null;
    }
    /**
     * Takes an org.json.simple array already parsed by the caller and reads a shorter field set:
     * content, intro and attachImgs are not copied here.
     */
    public static ArrayList parseList(org.json.simple.JSONArray json) {
        Post post = new Post();
        ArrayList list = new ArrayList();
        if (json != null) {
            try {
                for (int i = 0; i < json.size(); i++) {
                    JSONObject job = (JSONObject) json.get(i);
                    post = new Post();
                    post.setId(Integer.parseInt(job.get("id").toString()));	//文章id
                    if(job.get("createTime") != null){post.setCreateTime(job.get("createTime").toString());}	//文章创建时间
                    if(job.get("category") != null){post.setCategory(job.get("category").toString());}	//文章分类
                    if(job.get("title") != null){post.setTitle(job.get("title").toString());}	//文章标题
                    if(job.get("viewTimes") != null){post.setViewTimes(Integer.parseInt(job.get("viewTimes").toString()));}	//文章阅读量
                    // A headerImgId of 7 parses, while 7.0 or non-numeric text throws and stops
                    // the loop, returning the posts built before this one.
                    if(job.get("headerImgId") != null){post.setHeaderImgId(Integer.parseInt(job.get("headerImgId").toString()));}	//文章头像id
                    if(job.get("headerImg") != null){post.setHeaderImg(ImgParser.parse(job.get("headerImg").toString()));}	//文章头像
                    if(job.get("action") != null){post.setAction(job.get("action").toString());}
                    list.add(post);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("InformationArticleService", "生成informationArticleList异常");
                return list;
            }
        }
        return list;
    }
    /**
     * Expects text like {"list":[...],"total":n} and reads the fullest field set, including
     * content, intro and attachImgs. Its throws clause obliges callers to handle
     * org.json.JSONException.
     */
    public static ArrayList parseDetailList(String json) throws org.json.JSONException {
        JSONParser parser = new JSONParser();
        JSONObject obj = null;
        try {
            obj = (JSONObject) parser.parse(json);	//取得一个JsonObject
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Text that fails to parse leaves obj null, so the method returns an empty list instead of
        // throwing.
        org.json.simple.JSONArray array = obj == null ? null : (org.json.simple.JSONArray) obj.get("list");
        Post post = new Post();
        ArrayList list = new ArrayList();
        if (array != null) {
            try {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject tmp = (JSONObject) array.get(i);
                    post = new Post();
                    post.setId(Integer.parseInt(tmp.get("id").toString()));	//文章id
                    if(tmp.get("createTime") != null){post.setCreateTime(tmp.get("createTime").toString());}	//文章创建时间
                    if(tmp.get("category") != null){post.setCategory(tmp.get("category").toString());}	//文章分类
                    if(tmp.get("title") != null){post.setTitle(tmp.get("title").toString());}	//文章标题
                    if(tmp.get("viewTimes") != null){post.setViewTimes(Integer.parseInt(tmp.get("viewTimes").toString()));}	//文章阅读量
                    if(tmp.get("headerImgId") != null){post.setHeaderImgId(Integer.parseInt(tmp.get("headerImgId").toString()));}	//文章头像id
                    if(tmp.get("headerImg") != null){post.setHeaderImg(ImgParser.parse(tmp.get("headerImg").toString()));}	//文章头像
                    if(tmp.get("action") != null){post.setAction(tmp.get("action").toString());}
                    if(tmp.get("content") != null){post.setContent(tmp.get("content").toString());}	//文章内容
                    if(tmp.get("intro") != null){post.setIntro(tmp.get("intro").toString());}	//简介
                    // ImgParser.parseList catches its own failures, so a bad image list shortens
                    // attachImgs without ending this loop.
                    if(tmp.get("attachImgs") != null){post.setAttachImgs(ImgParser.parseList(tmp.get("attachImgs").toString()));}	//配图
                    list.add(post);
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                Log.e("InformationArticleService", "生成informationArticleList异常");
                return list;
            }
        }
        return list;
    }
    /**
     * Returns 0 when the text fails to parse or lacks a numeric total, so {"total":25} gives 25.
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
