/*
 * Gson bean for one forum post: author, text, images, like and comment counts, whether the member
 * liked it, and its comments. The comments sit one level down, inside commentlist.list. The image
 * field is a single string that the screen splits and prefixes before loading.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * One forum post with its comments (placardDetails).
 */
public class MarketDetails implements Serializable {

    /**
     * The post id is an int and is not shown in the view.
     */
    private int id;
    private String member_name;
    private String avator;
    private String addtime;
    private String content;
    /**
     * Comma-separated image file names; the screen prefixes its media host to each.
     */
    private String icon;
    /**
     * Likes and comments, shown as text.
     */
    private int dzcount;
    private int plcount;
    /**
     * "1" liked, "2" not liked.
     */
    private String is_dian;
    /**
     * This is an object that wraps the list, not a list itself, so readers go through
     * getCommentlist().getList() and must handle a null at either level.
     */
    private CommentlistBean commentlist;

    public static Type getClassType() {
        return new TypeToken<Base<MarketDetails>>() {
        }.getType();
    }

    public int getId() {
        return id;
    }

    public String getMember_name() {
        return member_name;
    }

    public String getAvator() {
        return avator;
    }

    public String getAddtime() {
        return addtime;
    }

    public String getContent() {
        return content;
    }

    public String getIcon() {
        return icon;
    }

    public int getDzcount() {
        return dzcount;
    }

    public int getPlcount() {
        return plcount;
    }

    public String getIs_dian() {
        return is_dian;
    }

    public CommentlistBean getCommentlist() {
        return commentlist;
    }

    /**
     * Matches the JSON object that wraps the comment list.
     */
    public static class CommentlistBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * A comment carries only its author's name and avatar and its text; it has no id or time.
         */
        public static class ListBean implements Serializable {

            private String member_name;
            private String avator;
            private String info;

            public String getMember_name() {
                return member_name;
            }

            public String getAvator() {
                return avator;
            }

            public String getInfo() {
                return info;
            }
        }
    }
}
