package app.parse;

import java.util.ArrayList;

import org.json.simple.JSONArray;
import org.json.simple.JSONValue;

import model.Style;

public class ReplyParser {
    /**
     * One Style per reply, read as PostParser reads a single post. Null gives an empty list; a reply
     * that fails to parse is left out.
     */
    public static ArrayList parseReplyList(JSONArray json) {
        ArrayList list = new ArrayList();
        if (json != null) {
            for (int i = 0; i < json.size(); i++) {
                Style reply = PostParser.parsePost(JSONValue.toJSONString(json.get(i)));
                if (reply != null) {list.add(reply);}
            }
        }
        return list;
    }
}
