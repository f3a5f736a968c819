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
    private CommentlistBean commentlist;

    public static Type getClassType() {
        return new TypeToken<Base<MarketDetails>>() {
        }.getType();
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getMember_name() {
        return member_name;
    }

    public void setMember_name(String member_name) {
        this.member_name = member_name;
    }

    public String getAvator() {
        return avator;
    }

    public void setAvator(String avator) {
        this.avator = avator;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public int getDzcount() {
        return dzcount;
    }

    public void setDzcount(int dzcount) {
        this.dzcount = dzcount;
    }

    public int getPlcount() {
        return plcount;
    }

    public void setPlcount(int plcount) {
        this.plcount = plcount;
    }

    public String getIs_dian() {
        return is_dian;
    }

    public void setIs_dian(String is_dian) {
        this.is_dian = is_dian;
    }

    public CommentlistBean getCommentlist() {
        return commentlist;
    }

    public void setCommentlist(CommentlistBean commentlist) {
        this.commentlist = commentlist;
    }

    public static class CommentlistBean implements Serializable {

        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean implements Serializable {

            private String member_name;
            private String avator;
            private String info;

            public String getMember_name() {
                return member_name;
            }

            public void setMember_name(String member_name) {
                this.member_name = member_name;
            }

            public String getAvator() {
                return avator;
            }

            public void setAvator(String avator) {
                this.avator = avator;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }
        }
    }
}
