/*
 * Value type whose alignment field is always SecureFlagPolicy.Inherit. equals compares only the
 * type and that field. hashCode mixes the field's hash with constant boolean hashes through
 * HashCombiner.
 */
package unnamed;

public final class InheritAlignment {
   public final SecureFlagPolicy alignment = SecureFlagPolicy.Inherit;

   public InheritAlignment() {
   }

   /**
    * alignment is always SecureFlagPolicy.Inherit, so any two instances compare equal.
    */
   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof InheritAlignment)) {
            return false;
         } else {
            InheritAlignment that = (InheritAlignment)other;
            if (this.alignment != that.alignment) {
               return false;
            }
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      int hash = HashCombiner.combineBoolean(Boolean.hashCode(true) * 31, 31, true);
      int combined = HashCombiner.combineBoolean((this.alignment.hashCode() + hash) * 31, 31, true);
      // Only alignment's hash varies here, so equal instances hash alike.
      return ((Boolean.hashCode(true) + combined) * 31 + 2) * 31;
   }
}
