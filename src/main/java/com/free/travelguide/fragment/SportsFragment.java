/*
 * Shows a list of sports news items read from an RSS feed. onCreateView inflates the layout,
 * attaches an adapter over the fragment's item list and starts MyAsyncTask. On a background thread
 * the task opens the feed through getInputStream, walks the XML with a pull parser and collects
 * one SportsItemDetails per item element into a fresh list. onPostExecute then runs on the main
 * thread and installs a new SportsAdapter over that list. The fields strHeadlines, strLinks and
 * strDes are shared scratch state that the parse loop fills between an item's start and end tags.
 */
package com.free.travelguide.fragment;

import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.travelguide.R;
import com.free.travelguide.about.SportsItemDetails;
import com.free.travelguide.adapter.SportsAdapter;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class SportsFragment extends Fragment {
    String strHeadlines, strLinks, strpath, strDes;
    RecyclerView list_rss;
    private SportsAdapter sportsAdapter;
    Date strDateTime;

    /**
     * Starts empty, so the first adapter shows nothing; doInBackground later replaces this
     * reference with a new list.
     */
    private ArrayList<SportsItemDetails> sportsItemDetailsList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_sports, container, false);
        list_rss = view.findViewById(R.id.jobs_recyclerView);

        // This adapter shows the initial empty list until the task finishes and onPostExecute
        // swaps in another adapter.
        sportsAdapter = new SportsAdapter(getContext(), sportsItemDetailsList);
        list_rss.setAdapter(sportsAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        list_rss.setLayoutManager(linearLayoutManager);

        // The feed is fetched off the main thread, and the view is returned at once with the empty
        // list.
        new MyAsyncTask().execute();
        return view;
    }

    /**
     * Returns null instead of throwing when opening or reading the connection fails, so the caller
     * must check for null before parsing.
     */
    public InputStream getInputStream(URL url) {
        try {
            return url.openConnection().getInputStream();
        } catch (IOException e) {
            return null;
        }
    }

    class MyAsyncTask extends AsyncTask<Object, Void, SportsAdapter> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected SportsAdapter doInBackground(Object[] objects) {

            // A new list object is assigned here, so the adapter built in onCreateView keeps
            // referring to the previous list; parsed items reach the screen only through the
            // adapter made in onPostExecute.
            sportsItemDetailsList = new ArrayList<SportsItemDetails>();
            sportsItemDetailsList.clear();
            try {

                URL url = new URL("https://world.einnews.com/rss/zAheMv924Y5uVobN");
                XmlPullParserFactory xmlPullParserFactory = XmlPullParserFactory.newInstance();
                // With namespace handling off, getName returns tag names as written, prefixes
                // included.
                xmlPullParserFactory.setNamespaceAware(false);
                XmlPullParser xmlPullParser = xmlPullParserFactory.newPullParser();

                InputStream inputStream = getInputStream(url);
                if (inputStream != null) {
                    // The stream is decoded as UTF-8 whatever encoding the feed itself declares.
                    xmlPullParser.setInput(inputStream, "UTF-8");

                    int eventType = xmlPullParser.getEventType();
                    Log.i("REDFeventType", eventType + "");

                    // While this is false, tags outside an item are skipped, such as the channel's
                    // own title, link and description.
                    boolean insideItem = false;

                    while (eventType != XmlPullParser.END_DOCUMENT) {
                        if (eventType == XmlPullParser.START_TAG) {
                            Log.i("Morgan", xmlPullParser.getName());
                            if (xmlPullParser.getName().equalsIgnoreCase("item")) {
                                insideItem = true;
                                strHeadlines = strLinks = strDes = null;
                            } else if (xmlPullParser.getName().equalsIgnoreCase("title")) {
                                if (insideItem) {
                                    // nextText reads the element's text and leaves the parser on
                                    // its end tag, so the next call to next moves past that
                                    // element.
                                    strHeadlines = xmlPullParser.nextText();
                                }

                            } else if (xmlPullParser.getName().equalsIgnoreCase("link")) {
                                if (insideItem) {
                                    strLinks = xmlPullParser.nextText();
                                }
                            } else if (xmlPullParser.getName().equalsIgnoreCase("description")) {
                                if (insideItem) {
                                    strDes = xmlPullParser.nextText();
                                }
                            }

                        } else if (eventType == XmlPullParser.END_TAG && xmlPullParser.getName().equalsIgnoreCase("item")) {
                            // One entry is added per item end tag, built from the title, link and
                            // description read since its start tag; a missing one stays null.
                            insideItem = false;
                            SportsItemDetails sportsItemDetails = new SportsItemDetails(strHeadlines, strLinks, strDes);
                            sportsItemDetailsList.add(sportsItemDetails);
                        }
                        eventType = xmlPullParser.next();
                        Log.i("REDFeventType1", eventType + "");
                    }
                    inputStream.close();
                } else {
                    // A toast must be shown on the main thread, so the message is posted through
                    // the activity from this background thread.
                    getActivity().runOnUiThread(() -> Toast.makeText(getContext(), "No url", Toast.LENGTH_SHORT).show());
                }
                Log.i("Size", sportsItemDetailsList.size() + "");
                for (int i = 0; i < sportsItemDetailsList.size(); i++) {
                    Log.i("Tagging", sportsItemDetailsList.get(i).RssHeadlines + "====>" + sportsItemDetailsList.get(i).RssLinks);
                }

            } catch (MalformedURLException e) {
                // Each failure is printed and logged, and the task still goes on to onPostExecute
                // with whatever items were added before the failure.
                e.printStackTrace();
                Log.i("REDFmal", e + "");

            } catch (IOException e) {
                e.printStackTrace();
                Log.i("REDFio", e + "");

            } catch (XmlPullParserException e) {
                e.printStackTrace();
                Log.i("REDFxml", e + "");

            } catch (Exception e) {
                e.printStackTrace();
                Log.i("REDFe", e + "");

            }
            // The result is always null; onPostExecute ignores its argument and reads
            // sportsItemDetailsList instead.
            return null;
        }

        @Override
        protected void onPostExecute(SportsAdapter result) {

            // Runs on the main thread: a new adapter is built over the list filled in
            // doInBackground and replaces the one set in onCreateView.
            SportsAdapter adapter = new SportsAdapter(getContext(), sportsItemDetailsList);
            adapter.notifyDataSetChanged();
            list_rss.setAdapter(adapter);

        }

        /**
         * Tries each pattern in array order and returns the first successful parse; null or empty
         * input, or a string that no pattern accepts, throws an Exception with the same message.
         */
        public Date parseDate(String date) throws Exception {

            if (null == date || date.isEmpty()) throw new Exception("Unknown date format: '" + date + "'");

            // Order matters because parse reads only as much of the string as a pattern needs, so
            // a string shaped like yyyy-MM-dd HH:mm:ss already succeeds with the first pattern and
            // loses its time of day. Every pattern uses the default locale and time zone.
            SimpleDateFormat[] dateFormats = {

                    new SimpleDateFormat("yyyy-MM-dd"),
                    new SimpleDateFormat("E, dd MMM yyyy HH:mm:ss Z"),
                    new SimpleDateFormat("MM/dd/yyyy"),
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssZ"),
                    new SimpleDateFormat("dd-MM-yy"),
                    new SimpleDateFormat("dd-MM-yyyy"),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss"),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS"),
                    new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSSZ"),
                    new SimpleDateFormat("EEEEE MMMMM yyyy HH:mm:ss.SSSZ"),
                    new SimpleDateFormat("yyyy.MM.dd G 'at' HH:mm:ss z"),
                    new SimpleDateFormat("EEE, MMM d, ''yy"),
                    new SimpleDateFormat("yyyyy.MMMMM.dd GGG hh:mm aaa"),
                    new SimpleDateFormat("EEE, d MMM yyyy HH:mm:ss Z"),
                    new SimpleDateFormat("yyMMddHHmmssZ"),
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ"),
                    new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSXXX"),
                    new SimpleDateFormat("EEE dd MM yyyy HH:mm:ss 'GMT'"),
                    new SimpleDateFormat("MM-dd-yyyy"),
            };

            for (SimpleDateFormat simpleDateFormat : dateFormats) {
                try {

                    return simpleDateFormat.parse(date);

                } catch (ParseException exception) {
                    // try the next format
                }
            }

            throw new Exception("Unknown date format: '" + date + "'");
        }


    }
}
