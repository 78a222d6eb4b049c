/*
 * Maps Kotlin classes to the built-in kotlinx.serialization serializers for primitives, their
 * array forms, unsigned types, Unit and Duration. It also capitalizes the first character of a
 * string. The map and the helper share no state and can be used in any order.
 */
package adapters

import kotlin.time.Duration
import kotlinx.serialization.builtins.*

object TypeAdapters {
  // built-in serializers keyed by the Kotlin class they handle
  @OptIn(ExperimentalUnsignedTypes::class)
  @JvmField
  public val adaptersByType = mapOf(
      String::class to String.serializer(),
      Char::class to Char.serializer(),
      CharArray::class to CharArraySerializer(),
      Double::class to Double.serializer(),
      DoubleArray::class to DoubleArraySerializer(),
      Float::class to Float.serializer(),
      FloatArray::class to FloatArraySerializer(),
      Long::class to Long.serializer(),
      LongArray::class to LongArraySerializer(),
      ULong::class to ULong.serializer(),
      ULongArray::class to ULongArraySerializer(),
      Int::class to Int.serializer(),
      IntArray::class to IntArraySerializer(),
      UInt::class to UInt.serializer(),
      UIntArray::class to UIntArraySerializer(),
      Short::class to Short.serializer(),
      ShortArray::class to ShortArraySerializer(),
      UShort::class to UShort.serializer(),
      UShortArray::class to UShortArraySerializer(),
      Byte::class to Byte.serializer(),
      ByteArray::class to ByteArraySerializer(),
      UByte::class to UByte.serializer(),
      UByteArray::class to UByteArraySerializer(),
      Boolean::class to Boolean.serializer(),
      BooleanArray::class to BooleanArraySerializer(),
      Unit::class to Unit.serializer(),
      Duration::class to Duration.serializer()
  )

  // Exposed as a static method for Java callers; only the first character can change, and the rest
  // of the string is appended unchanged.
  @JvmStatic
  public fun capitalize(it: String): String {
    // An empty string is returned as is, so get(0) below is never reached for it.
    if (it.length > 0) {
      val firstChar = it.get(0)
      // Only a lowercase first character is converted; an uppercase letter, digit or symbol goes
      // to the else branch untouched.
      val firstCharStr = if (Character.isLowerCase(firstChar)) {
        firstChar.toString().uppercase()
            .let { firstCharUC -> if (firstCharUC.length > 1) {
              // When uppercasing expands to several characters, the first is kept and the rest are
              // lowercased, so 'ß' becomes "SS" and then "Ss". The one character tested here keeps
              // its full uppercase form instead.
              if (firstChar != 0x0149.toChar()) firstCharUC.get(0) + firstCharUC.substring(1).lowercase() else firstCharUC
            } else {
              // Single-character results use title case instead, so "hello" becomes "Hello".
              Character.toTitleCase(firstChar).toString()
            } }
      } else {
        firstChar.toString()
      }
      return "${firstCharStr}${it.substring(1)}"
    } else {
      return it
    }
  }
}
