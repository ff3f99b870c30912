package office;

import org.apache.poi.hwpf.extractor.WordExtractor;

import java.io.FileInputStream;
import java.io.InputStream;

public final class DocTextExtractor {

    /**
     * Reads the text of a Word 97-2003 file. The count of paragraphs read goes into counts[0].
     */
    public static String readDocText(String path, int[] counts) throws Exception {
        try (InputStream in = new FileInputStream(path); WordExtractor extractor = new WordExtractor(in)) {
            String[] paragraphs = extractor.getParagraphText();
            StringBuilder text = new StringBuilder();
            for (String paragraph : paragraphs) {
                text.append(WordExtractor.stripFields(paragraph).replace("\r", "").replace('\u000b', '\n')).append('\n');
            }
            if (counts != null && counts.length > 0) {
                counts[0] = paragraphs.length;
            }
            return text.toString();
        }
    }
}
