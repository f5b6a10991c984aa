/*
 * Response envelope whose fields are private with getters only, so they are filled from outside,
 * not by setters here.
 */
package com.zalvarel.library.net.enity;

//接口返回结果，data为返回的数据，pageInfo为分页信息
public class JsonResult<T> {

    private int      code;
    private String   message;
    private T        data;
    private PageInfo pageInfo;

    //code为200时请求成功
    public boolean isSucceed() {
        // Any other code counts as failure, including a missing one that stays 0.
        return code == 200;
    }

    public T getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public PageInfo getPageInfo() {
        return pageInfo;
    }

    //分页信息
    public static class PageInfo {
        private int pageNum;    //请求的页码，从1开始
        private int pages;      //总页数

        //请求的是第一页
        public boolean isFirstPage() {
            return pageNum == 1;
        }

        //请求的页码在结果的页数之内
        public boolean isHasMore() {
            // With pageNum 3 and pages 3 this is still true; it turns false only when pageNum
            // passes pages, or for pages 0 with pageNum 1.
            return pageNum <= pages;
        }
    }
}
