/*
 * Models an XML processing instruction as a target string and a data string. parseData walks the
 * data as name=value pairs whose values are in single or double quotes. cloneNode copies the node
 * through the superclass and then runs parseData over this node's data, and toString renders the
 * instruction as <?target data?> inside a bracketed label.
 */
package xml.nodes;

import formatting.OutputFormat;
import output.OutputState;
import textio.TextOutput;

import java.io.IOException;
import java.io.StringWriter;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

public final class ProcessingInstruction extends Node {
   public String target;
   public String data;

   // Splits the data into name="value" pairs; the pairs are not kept.
   public static void parseData(String data) {
      // Pairs are added in the order they are found; a repeated name overwrites its earlier value.
      Map map = new LinkedHashMap<>();
      String remaining = data.trim();

      while (true) {
         String trimmed = remaining.trim();
         String name = "";
         if (trimmed.equals("")) {
            return;
         }

         // Trace for href="a.css" type='t': '=' is at index 4, so name becomes "href". The value
         // scan finds quotes at 1 and 6 of rest, which gives "a.css", and index moves to 11.
         char previous = remaining.charAt(0);
         int nameStart = 0;
         int index = 1;
         String value;

         while (true) {
            if (index >= remaining.length()) {
               value = "";
               break;
            }

            char current = remaining.charAt(index);
            if (current == '=') {
               name = remaining.substring(nameStart, index).trim();
               String rest = remaining.substring(index + 1);
               int position = 0;
               boolean inQuotes = false;
               int valueStart = 0;
               char quote = '"';
               int[] bounds;

               // The first quote after '=' opens the value and only the same quote character
               // closes it, so in a="it's" the apostrophe is kept inside the value.
               while (true) {
                  if (position >= rest.length()) {
                     bounds = null;
                     break;
                  }

                  char character = rest.charAt(position);
                  if (character == '"' || character == '\'') {
                     if (!inQuotes) {
                        valueStart = position + 1;
                        inQuotes = true;
                        quote = character;
                     } else if (quote == character) {
                        bounds = new int[]{valueStart, position};
                        break;
                     }
                  }

                  ++position;
               }

               // An unclosed quote ends parsing at once, and any pairs already found are dropped
               // along with the local map.
               if (bounds == null) {
                  Map empty = Collections.EMPTY_MAP;
                  return;
               }

               // The bounds are offsets into rest, which begins at index + 1, so that amount is
               // added back to index into remaining.
               value = remaining.substring(bounds[0] + index + 1, bounds[1] + index + 1);
               index += bounds[1] + 1;
               break;
            }

            if (Character.isWhitespace(previous) && !Character.isWhitespace(current)) {
               nameStart = index;
            }

            ++index;
            previous = current;
         }

         // remaining now starts at the closing quote. nameStart moves only after whitespace, so
         // the next name begins after the following space.
         remaining = remaining.substring(index);
         if (name.length() > 0) {
            map.put(name, value);
         }
      }
   }

   @Override
   public final Object clone() {
      return this.cloneNode();
   }

   @Override
   public final void setOwnerDocument(Document document) {
      this.ownerDocument = document;
   }

   @Override
   public final ProcessingInstruction cloneNode() {
      ProcessingInstruction copy = (ProcessingInstruction) super.cloneNode();
      // parseData trims its argument first, so a node whose data is null throws
      // NullPointerException here and the clone is not returned.
      parseData(this.data);
      return copy;
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("[ProcessingInstruction: ");
      OutputFormat format = new OutputFormat();
      format.lineSeparator = OutputFormat.DEFAULT_LINE_SEPARATOR;
      format.encoding = "UTF-8";
      String lineSeparator = OutputFormat.DEFAULT_LINE_SEPARATOR;
      StringWriter writer = new StringWriter();

      try {
         ((boolean[]) new OutputState(format).flags)[0] = true;
         String target = this.target;
         String data = this.data;
         // With empty data the space is left out, which gives <?target?>.
         if (!"".equals(data)) {
            writer.write("<?");
            TextOutput.write(writer, target);
            writer.write(" ");
            TextOutput.write(writer, data);
            writer.write("?>");
         } else {
            writer.write("<?");
            TextOutput.write(writer, target);
            writer.write("?>");
         }

         writer.flush();
         writer.flush();
      } catch (IOException e) {
         // the output is only collected in memory
      }

      return builder.append(writer.toString()).append("]").toString();
   }
}
