/*
 * Concrete, serializable implementation of the ABTestFeature annotation, so code can build
 * annotation instances with any test id and option at runtime. Its equals, hashCode and toString
 * follow the behaviour expected of annotation instances. As a result it compares equal to any
 * ABTestFeature with the same test id and option, which matters when such instances serve as map
 * keys.
 */
package com.telvilia.mobile.common.module;

import java.io.Serializable;

final class AutoAnnotation_ABTestFeatureCreator_createABTestFeature implements ABTestFeature, Serializable {
   private static final long serialVersionUID = 5839424757442589423L;
   private int testId;
   private String option;

   AutoAnnotation_ABTestFeatureCreator_createABTestFeature(int testId, String option) {
      this.testId = testId;
      this.option = option;
   }

   public Class<? extends ABTestFeature> annotationType() {
      return ABTestFeature.class;
   }

   public int testId() {
      return this.testId;
   }

   public String option() {
      return this.option;
   }

   public boolean equals(Object o) {
      if (o == this) {
         return true;
      } else if (!(o instanceof ABTestFeature)) {
         return false;
      } else {
         ABTestFeature other = (ABTestFeature)o;
         // Accepts any ABTestFeature, not only this class, and matches on test id first, then
         // option; the option field must be non-null because its equals method is called.
         return this.testId != other.testId() ? false : this.option.equals(other.option());
      }
   }

   public int hashCode() {
      // Sums one term per member, each being that member's value hash XORed with a fixed constant,
      // so equal test id and option always yield equal hashes; with testId 0 the first term is
      // just its constant.
      return (0x10013533 ^ this.testId) + (this.option.hashCode() ^ 0x2179b20b);
   }

   public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("@com.telvilia.mobile.common.module.ABTestFeature(");
      sb.append("testId=");
      sb.append("" + this.testId);
      sb.append(", ");
      sb.append("option=");
      // Quoted and escaped, so the option prints like a Java string literal inside the annotation
      // text.
      appendQuoted(sb, this.option);
      sb.append(")");
      return sb.toString();
   }

   private static void appendQuoted(StringBuilder sb, String s) {
      sb.append('"');

      for(int i = 0; i < s.length(); ++i) {
         char c = s.charAt(i);
         appendEscaped(sb, c);
      }

      sb.append('"');
   }

   private static void appendEscaped(StringBuilder sb, char c) {
      switch (c) {
         case '\t':
            sb.append("\\t");
            break;
         case '\n':
            sb.append("\\n");
            break;
         case '\r':
            sb.append("\\r");
            break;
         case '"':
         case '\'':
         case '\\':
            sb.append('\\');
            sb.append(c);
            break;
         default:
            if (c < ' ') {
               sb.append('\\');
               appendWithZeroPadding(sb, Integer.toOctalString(c), 3);
            } else if (c < 127 || Character.isLetter(c)) {
               sb.append(c);
            } else {
               sb.append("\\u");
               appendWithZeroPadding(sb, Integer.toHexString(c), 4);
            }
      }

   }

   /**
    * Pads on the left with zeros up to length; a string already that long or longer is appended
    * unchanged, since the loop does not run.
    */
   private static void appendWithZeroPadding(StringBuilder sb, String s, int length) {
      for(int i = length - s.length(); i > 0; --i) {
         sb.append('0');
      }

      sb.append(s);
   }
}
