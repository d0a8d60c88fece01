/*
 * Converts forum post JSON into Style objects in three shapes: one post from its own JSON text, a
 * list from a JSONArray the caller has already parsed, and a page whose posts sit in the "list"
 * array of a page object. It also reads the page's total count. The two list methods copy the same
 * keys in the same way. Each method creates its own parser, so nothing is shared between calls.
 * Failures are swallowed: a single post becomes null, a list keeps the posts built before the
 * failing element, and the total falls back to 0.
 */
package app.parse;

import android.util.Log;

import java.util.ArrayList;

import model.Style;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

/**
 * Builds Style objects from post JSON, each key into the field of the same name (clumnId into
 * columnId).
 */
public class PostParser
{
    //解析单个帖子或回复信息
    public static Style parsePost(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();     //创建JSON解析器
        Style vo = new Style();  //创建VO

        if(jsonString != null)
        {
            try
            {
                // The whole body runs inside one try. A top-level array, a syntax error or a bad
                // required value therefore all end with a null post, never an exception.
                JSONObject jo = (JSONObject) jsonParser.parse(jsonString);
                // id is the only required key. json-simple yields whole numbers as Long, so 15
                // becomes "15" and parses. 15.0, or a number beyond int range, throws
                // NumberFormatException.
                vo.setId(Integer.parseInt(jo.get("id").toString()));
                // essence, replyCount, headerImgId, topLv, memberId, pv and communityId are all
                // parsed as int, so each must be a whole number when present. Numeric strings such
                // as "3" also parse, because the value goes through toString first.
                if(jo.get("essence") != null)
                    vo.setEssence(Integer.parseInt(jo.get("essence").toString()));
                if(jo.get("replyCount") != null)
                    vo.setReplyCount(Integer.parseInt(jo.get("replyCount").toString()));
                if(jo.get("headerImgId") != null)
                    vo.setHeaderImgId(Integer.parseInt(jo.get("headerImgId").toString()));
                if(jo.get("lastTime") != null)
                    vo.setLastTime(jo.get("lastTime").toString());
                if(jo.get("type") != null)
                    vo.setType(jo.get("type").toString());
                if(jo.get("proprietorName") != null)
                    vo.setProprietorName(jo.get("proprietorName").toString());
                if(jo.get("topLv") != null)
                    vo.setTopLv(Integer.parseInt(jo.get("topLv").toString()));
                if(jo.get("time") != null)
                    vo.setTime(jo.get("time").toString());
                if(jo.get("title") != null)
                    vo.setTitle(jo.get("title").toString());
                if(jo.get("memberId") != null)
                    vo.setMemberId(Integer.parseInt(jo.get("memberId").toString()));
                if(jo.get("pv") != null)
                    vo.setPv(Integer.parseInt(jo.get("pv").toString()));
                if(jo.get("communityId") != null)
                    vo.setCommunityId(Integer.parseInt(jo.get("communityId").toString()));
                // clumnId, content and attachImgs are read only for a single post; the list
                // parsers leave columnId, content and attachImgs unset.
                if(jo.get("clumnId") != null)
                    vo.setColumnId(Integer.parseInt(jo.get("clumnId").toString()));
                if(jo.get("content") != null)
                    vo.setContent(jo.get("content").toString());
                // attachImgs is passed on as JSON text to ImgParser.parseList, and the value it
                // returns is stored on the post.
                if(jo.get("attachImgs") != null)
                    vo.setAttachImgs(ImgParser.parseList(jo.get("attachImgs").toString()));
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("PostService", "创建PostVO失败");
                // Clearing vo drops the partly filled Style, so callers never receive a post with
                // only some fields set.
                vo = null;
            }
        }
        else
            vo = null;

        return vo;
    }

    //解析帖子列表
    public static ArrayList parsePostList(JSONArray jsonArray)
    {
        // Takes an array the caller has already parsed, such as one nested in a larger response,
        // so this method needs no parser.
        JSONObject jsonObject = null;
        Style vo = new Style();  //创建VOList
        ArrayList voList = new ArrayList();
        // A null array skips the loop and returns an empty list.
        if (jsonArray != null)
        {
            try
            {
                // An element that is not an object, or that lacks id, ends the loop. With posts
                // P1, P2 (no id) and P3, the list holds only P1.
                for(int i = 0; i < jsonArray.size(); i++)
                {
                    jsonObject = (JSONObject) jsonArray.get(i);
                    vo = new Style();  //创建VO
                    vo.setId(Integer.parseInt(jsonObject.get("id").toString()));
                    if(jsonObject.get("essence") != null)
                        vo.setEssence(Integer.parseInt(jsonObject.get("essence").toString()));
                    if(jsonObject.get("replyCount") != null)
                        vo.setReplyCount(Integer.parseInt(jsonObject.get("replyCount").toString()));
                    if(jsonObject.get("headerImgId") != null)
                        vo.setHeaderImgId(Integer.parseInt(jsonObject.get("headerImgId").toString()));
                    if(jsonObject.get("lastTime") != null)
                        vo.setLastTime(jsonObject.get("lastTime").toString());
                    if(jsonObject.get("type") != null)
                        vo.setType(jsonObject.get("type").toString());
                    if(jsonObject.get("proprietorName") != null)
                        vo.setProprietorName(jsonObject.get("proprietorName").toString());
                    if(jsonObject.get("topLv") != null)
                        vo.setTopLv(Integer.parseInt(jsonObject.get("topLv").toString()));
                    if(jsonObject.get("time") != null)
                        vo.setTime(jsonObject.get("time").toString());
                    if(jsonObject.get("title") != null)
                        vo.setTitle(jsonObject.get("title").toString());
                    if(jsonObject.get("memberId") != null)
                        vo.setMemberId(Integer.parseInt(jsonObject.get("memberId").toString()));
                    if(jsonObject.get("pv") != null)
                        vo.setPv(Integer.parseInt(jsonObject.get("pv").toString()));
                    if(jsonObject.get("communityId") != null)
                        vo.setCommunityId(Integer.parseInt(jsonObject.get("communityId").toString()));
                    voList.add(vo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("PostService","生成postVOList异常");
            }
        }

        return voList;
    }

    //解析帖子分页列表
    public static ArrayList parsePostPage(String jsonString) throws org.json.JSONException
    {
        JSONParser jsonParser = new JSONParser();  //基于Json-simple库
        JSONObject jsonObject = null;
        try
        {
            // Null or malformed text is only logged. jsonObject stays null and the method returns
            // an empty list.
            jsonObject = (JSONObject) jsonParser.parse(jsonString);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        // A page without a "list" key gives a null array and so an empty result.
        JSONArray jsonArray = jsonObject == null ? null : (JSONArray) jsonObject.get("list");  //解析出list
        Style vo = new Style();  //创建VOList
        ArrayList voList = new ArrayList();
        if (jsonArray != null)
        {
            try
            {
                // The per-element mapping matches parsePostList. A failing element stops the loop
                // and keeps the posts already added.
                for(int i = 0; i < jsonArray.size(); i++)
                {
                    jsonObject = (JSONObject) jsonArray.get(i);
                    vo = new Style();  //创建VO
                    vo.setId(Integer.parseInt(jsonObject.get("id").toString()));
                    if(jsonObject.get("essence") != null)
                        vo.setEssence(Integer.parseInt(jsonObject.get("essence").toString()));
                    if(jsonObject.get("replyCount") != null)
                        vo.setReplyCount(Integer.parseInt(jsonObject.get("replyCount").toString()));
                    if(jsonObject.get("headerImgId") != null)
                        vo.setHeaderImgId(Integer.parseInt(jsonObject.get("headerImgId").toString()));
                    if(jsonObject.get("lastTime") != null)
                        vo.setLastTime(jsonObject.get("lastTime").toString());
                    if(jsonObject.get("type") != null)
                        vo.setType(jsonObject.get("type").toString());
                    if(jsonObject.get("proprietorName") != null)
                        vo.setProprietorName(jsonObject.get("proprietorName").toString());
                    if(jsonObject.get("topLv") != null)
                        vo.setTopLv(Integer.parseInt(jsonObject.get("topLv").toString()));
                    if(jsonObject.get("time") != null)
                        vo.setTime(jsonObject.get("time").toString());
                    if(jsonObject.get("title") != null)
                        vo.setTitle(jsonObject.get("title").toString());
                    if(jsonObject.get("memberId") != null)
                        vo.setMemberId(Integer.parseInt(jsonObject.get("memberId").toString()));
                    if(jsonObject.get("pv") != null)
                        vo.setPv(Integer.parseInt(jsonObject.get("pv").toString()));
                    if(jsonObject.get("communityId") != null)
                        vo.setCommunityId(Integer.parseInt(jsonObject.get("communityId").toString()));
                    voList.add(vo);
                }
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("PostService","生成postList异常");
            }
        }

        return voList;
    }

    //解析总帖子数
    public static int parseTotal(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();  //创建JSON解析器

        int total = 0;

        try
        {
            JSONObject jsonObject = (JSONObject) jsonParser.parse(jsonString);
            // A missing total throws NullPointerException and 0 is returned; {"total":40} gives
            // 40.
            total = Integer.parseInt(jsonObject.get("total").toString());
        }
        catch(Exception e)
        {
            e.printStackTrace();
            total = 0;
        }

        return total;
    }
}
