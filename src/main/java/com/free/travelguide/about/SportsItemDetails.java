package com.free.travelguide.about;

/**
 * One RSS item: its headline, link and description.
 */
public class SportsItemDetails {
    public String RssHeadlines;
    public String RssLinks;
    public String RssDescription;

    public SportsItemDetails(String rssHeadlines, String rssLinks, String rssDescription) {
        RssHeadlines = rssHeadlines;
        RssLinks = rssLinks;
        RssDescription = rssDescription;
    }
}
