/*
 * Maps a page of forum posts: a data object with the page count and the posts, each with id,
 * author, avatar, time, text, image names, comment count, like count and like flag. Only dcount
 * and is_dian have setters, so the like state of a post can be changed in place. Every other field
 * stays as Gson filled it.
 */
package licai.com.licai.model;

import com.base.model.Base;
import com.google.gson.reflect.TypeToken;

import java.io.Serializable;
import java.lang.reflect.Type;
import java.util.List;

/**
 * One page of forum posts (placard lists, a board's posts, the recommended posts).
 */
public class PlacrdList implements Serializable {

    private DataBean data;

    /**
     * The anonymous TypeToken subclass keeps the Base<PlacrdList> type argument through erasure
     * for Gson.
     */
    public static Type getClassType() {
        return new TypeToken<Base<PlacrdList>>() {
        }.getType();
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean implements Serializable {

        /**
         * Number of pages.
         */
        private int count;
        private List<ListBean> list;

        public int getCount() {
            return count;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean implements Serializable {

            /**
             * The post id is a JSON number, 0 if absent.
             */
            private int id;
            private String member_name;
            private String avator;
            private String addtime;
            private String content;
            /**
             * Comma-separated image names (the lists split it on ",").
             */
            private String icon;
            /**
             * The comment count is a number, unlike the text like count below.
             */
            private int commentcount;
            /**
             * Like count as text: it is shown with setText and parsed with Integer.parseInt.
             */
            private String dcount;
            /**
             * "1" liked, anything else not.
             */
            private String is_dian;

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

            public int getCommentcount() {
                return commentcount;
            }

            public String getDcount() {
                return dcount;
            }

            /**
             * Takes the new count as text, so a caller must format the number back: after parsing
             * "5" and adding 1, pass "6".
             */
            public void setDcount(String dcount) {
                this.dcount = dcount;
            }

            public String getIs_dian() {
                return is_dian;
            }

            /**
             * Pairs with setDcount: store "1" when liking, and any other value reads as not liked.
             */
            public void setIs_dian(String is_dian) {
                this.is_dian = is_dian;
            }
        }
    }
}
