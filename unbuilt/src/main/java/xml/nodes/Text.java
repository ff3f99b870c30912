/*
 * A text node holding a string. cloneNode and clone both go through cloneText, which copies the
 * text reference onto the superclass clone, and setOwnerDocument goes through withOwnerDocument.
 */
package xml.nodes;

public class Text extends Node {
   public String text;

   @Override
   public Node cloneNode() {
      return this.cloneText();
   }

   @Override
   public final Document getOwnerDocument() {
      // The cast throws ClassCastException when the owner is a Document that is not an
      // XmlDocument.
      return (XmlDocument) this.ownerDocument;
   }

   @Override
   public Object clone() {
      return this.cloneText();
   }

   @Override
   public void setOwnerDocument(Document document) {
      this.withOwnerDocument(document);
   }

   public Text cloneText() {
      Text copy = (Text) super.cloneNode();
      copy.text = this.text;
      return copy;
   }

   public Text withOwnerDocument(Document document) {
      this.ownerDocument = document;
      return this;
   }

   @Override
   public String toString() {
      return com.google.android.gms.internal.clearcut.a_2.g(new StringBuilder(64).append("[Text: "), this.text, "]");
   }
}
