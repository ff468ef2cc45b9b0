package com.veldatec.creditmaster.retrofit.jlhb.entity.response;

/**
 * Entry of api/bannerList. The banner views take its ListBean items.
 */
public class HomeBanner {


    public static class ListBean {
        private String imgUrl;

        public String getImgUrl() {
            return imgUrl;
        }
    }
}
