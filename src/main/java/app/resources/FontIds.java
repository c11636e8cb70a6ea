/*
 * Holds one named font identifier, assigned in a static block.
 */
package app.resources;

public final class FontIds {
   public static final int lobster_1;

   static {
      lobster_1 = 0x7f090000;
   }
}
