package com.telvilia.mobile.foundation.util;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RegExpUtil {

    public static final String REG_EXP_IFRAME = "<(iframe|IFRAME).+?</(iframe|IFRAME)>";
    public static final String REG_EXP_SRC = "(src)=([\"'])?(.+?)(youtube.com/embed/[^\"']+)[\"']?";

    /**
     * iframe 안의 youtube embed src를 'http://www.youtube.com/embed/...' 형태로 바꾼다.
     * 원본 예
     * <iframe width="640" height="360" src="https://www.youtube.com/embed/5hRPlUwpjw4?wmode=opaque?modestbranding=1" frameborder="0" allowfullscreen="" allow="autoplay"></iframe>
     * @param bodyContent 원본 html
     * @return 바뀐 html
     */
    public static String rewriteYoutubeIframes(String bodyContent) {
        try {
            if (StringUtil.isNotEmpty(bodyContent)) {
                Pattern pattern = Pattern.compile(REG_EXP_IFRAME, Pattern.MULTILINE | Pattern.DOTALL);
                Matcher matcher = pattern.matcher(bodyContent);
                String contentRewrited = bodyContent;

                while (matcher.find()) {
                    String originalIframeElement = matcher.group(0);
                    String newIframeElement = originalIframeElement.replaceAll(REG_EXP_SRC, "$1='http://www.$4'");

                    // replace swaps every copy of the same iframe text at once.
                    contentRewrited = contentRewrited.replace(originalIframeElement, newIframeElement);
                }
                return contentRewrited;
            }
        }catch (Exception ignored){}

        return bodyContent;
    }

    private static Pattern cdnImagePattern = Pattern.compile("^(?:http:\\/\\/[a-zA-Z\\d\\.\\-\\/_:]+imagecdn\\.example\\/image\\/([a-zA-Z\\d\\.\\-\\/_:]+\\.(?i)(?:jpg|jpeg|png)))$",Pattern.MULTILINE | Pattern.DOTALL);
}
