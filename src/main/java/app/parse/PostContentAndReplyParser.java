/*
 * Builds a Layout that holds one page of a post's detail and replies: the paging numbers, the post
 * parsed by PostParser and the reply list parsed by ReplyParser. A separate method reads only the
 * "total" count.
 */
package app.parse;

import android.util.Log;

import model.Layout;

import org.json.simple.JSONArray;
import org.json.simple.JSONObject;
import org.json.simple.parser.JSONParser;

//JSON字段与Layout属性的对应关系如下
//pageSize    对应    id
//total       对应    order
//maxPageNum  对应    rows
//pageNum     对应    columns
//post        对应    config
//replyList   对应    items
public class PostContentAndReplyParser
{
    //解析帖子详情和回复
    public static Layout parsePostContentAndReply(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();     //创建JSON解析器
        Layout vo = new Layout();  //创建VO

        if(jsonString != null)
        {
            try
            {
                JSONObject jo = (JSONObject) jsonParser.parse(jsonString);
                // All four paging keys are required. A missing or non-integer one makes the whole
                // Layout null.
                vo.setPageSize(Integer.parseInt(jo.get("pageSize").toString()));
                vo.setTotal(Integer.parseInt(jo.get("total").toString()));
                vo.setMaxPageNum(Integer.parseInt(jo.get("maxPageNum").toString()));
                vo.setPageNum(Integer.parseInt(jo.get("pageNum").toString()));
                // The nested post is serialized back to text for PostParser. parsePost returns
                // null on its own failures, so the Layout is still built, with a null post.
                if(jo.get("post") != null)
                    vo.setPost(PostParser.parsePost(jo.get("post").toString()));
                vo.setReplies(ReplyParser.parseReplyList((JSONArray) jo.get("replyList")));
            }
            catch(Exception e)
            {
                e.printStackTrace();
                Log.e("PostContentAndReplyService", "创建PostContentAndReplyVO失败");
                vo = null;
            }
        }
        else
            vo = null;

        return vo;
    }

    //解析帖子详情和回复的total
    public static int parseTotal(String jsonString)
    {
        JSONParser jsonParser = new JSONParser();  //创建JSON解析器

        int total = 0;

        try
        {
            JSONObject jsonObject = (JSONObject) jsonParser.parse(jsonString);
            // A missing total, or unparseable text, gives 0; {"total":25} gives 25.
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
