/*
 * Pulls plain text out of a .docx by streaming word/document.xml from the zip through an XML pull
 * parser. Only character data inside w:t elements is kept, while tabs, breaks and paragraph ends
 * become tab and newline characters. A missing document part gives an empty string. Any failure is
 * printed, and the method returns whatever text was collected so far.
 */
package office;

import android.util.Xml;

import org.xmlpull.v1.XmlPullParser;

import java.io.InputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public final class DocxTextExtractor {

    public static String readDocxText(String path) {
        StringBuilder text = new StringBuilder();
        try (ZipFile zip = new ZipFile(path)) {
            ZipEntry entry = zip.getEntry("word/document.xml");
            if (entry == null) {
                return "";
            }
            try (InputStream in = zip.getInputStream(entry)) {
                XmlPullParser parser = Xml.newPullParser();
                // With namespace processing off, getName returns the prefixed name such as w:t,
                // which is what the comparisons match. On text events it returns null, which the
                // literal-first equals calls accept.
                parser.setFeature(XmlPullParser.FEATURE_PROCESS_NAMESPACES, false);
                parser.setInput(in, "UTF-8");
                boolean inText = false;
                // Example: a w:p holding w:t Hi, a w:tab and w:t you yields Hi, a tab, you and
                // then a newline.
                for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                    String name = parser.getName();
                    if (event == XmlPullParser.START_TAG) {
                        if ("w:t".equals(name)) {
                            inText = true;
                        } else if ("w:tab".equals(name)) {
                            text.append('\t');
                        } else if ("w:br".equals(name) || "w:cr".equals(name)) {
                            text.append('\n');
                        }
                    } else if (event == XmlPullParser.END_TAG) {
                        if ("w:t".equals(name)) {
                            inText = false;
                        } else if ("w:p".equals(name)) {
                            text.append('\n');
                        }
                    } else if (event == XmlPullParser.TEXT && inText) {
                        text.append(parser.getText());
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return text.toString();
    }
}
