/*
 * Holds one provided value for a CompositionLocal key, together with the flags, provider and
 * wrapper passed at construction. getValue returns null when optional is set; otherwise it returns
 * the stored value and raises a runtime error if that value is null.
 */
package unnamed;

import kotlin.KotlinNothingValueException;
import kotlin.jvm.functions.Function1;

public final class ArgValue {
   public final CompositionLocal key;
   public final boolean optional;
   public final AlignmentConstants provider;
   public final Function1 wrapper;
   public final boolean hasDefault;
   public final Object value;
   /**
    * The constructor sets this to true, and nothing in this class changes it.
    */
   public boolean valid;

   public ArgValue(CompositionLocal key, Object obj, boolean optional, AlignmentConstants provider, Function1 wrapper, boolean hasDefault) {
      this.key = key;
      this.optional = optional;
      this.provider = provider;
      this.wrapper = wrapper;
      this.hasDefault = hasDefault;
      this.value = obj;
      this.valid = true;
   }

   public final Object getValue() {
      if (this.optional) {
         return null;
      } else {
         Object obj = this.value;
         if (obj == null) {
            RuntimeErrorUtil.runtimeError("Unexpected form of a provided value");
            throw new KotlinNothingValueException();
         } else {
            return obj;
         }
      }
   }
}
