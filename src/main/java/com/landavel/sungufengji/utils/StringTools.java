package com.landavel.sungufengji.utils;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

/**
 * HTML of product descriptions for a WebView.
 */
public class StringTools {

    /** The HTML with every image fitted to the screen width. */
    public static String getNewContent(String htmltext) {
        Document doc = Jsoup.parse(htmltext == null ? "" : htmltext);
        for (Element img : doc.getElementsByTag("img")) {
            img.attr("width", "100%").attr("height", "auto").attr("style", "max-width:100%;height:auto");
        }
        return doc.toString();
    }
}
