package com.telnolio.member.webview;

/**
 * Title bar config an H5 page sends through setNavBar, e.g.
 * {"statusbar":{"drakmodel":true},"title":{"textcolor":"#333333"},"titlebar":{"color":"#FFFFFF","color1":""},
 * "righttitle":{"text":"帮助","textcolor":"#666666","url":"/help"}}. A section the page leaves out stays null.
 */
public class TitleBarBean {
    private Statusbar statusbar;
    private Title title;
    private Titlebar titlebar;
    private Righttitle righttitle;

    public Statusbar getStatusbar() {
        return statusbar;
    }

    public Title getTitle() {
        return title;
    }

    public Titlebar getTitlebar() {
        return titlebar;
    }

    public Righttitle getRighttitle() {
        return righttitle;
    }

    public static class Statusbar {
        /** Dark status bar text. */
        private boolean drakmodel;

        public boolean isDrakmodel() {
            return drakmodel;
        }
    }

    public static class Title {
        private String textcolor;

        public String getTextcolor() {
            return textcolor;
        }
    }

    public static class Titlebar {
        /** Bar colour; with color1 too, a left-to-right gradient from color to color1. */
        private String color;
        private String color1;

        public String getColor() {
            return color;
        }

        public String getColor1() {
            return color1;
        }
    }

    public static class Righttitle {
        private String text;
        private String textcolor;
        /** Route opened by the right button, e.g. "/help". */
        private String url;

        public String getText() {
            return text;
        }

        public String getTextcolor() {
            return textcolor;
        }

        public String getUrl() {
            return url;
        }
    }
}
