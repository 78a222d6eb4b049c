package adapters

import kotlin.time.Duration

object TypeAdapters {
  // built-in adapters keyed by the Kotlin class they handle
  @OptIn(ExperimentalUnsignedTypes::class)
  @JvmField
  public val adaptersByType = mapOf(
      String::class to StringAdapter,
      Char::class to CharAdapter,
      CharArray::class to CharArrayAdapter,
      Double::class to DoubleAdapter,
      DoubleArray::class to DoubleArrayAdapter,
      Float::class to FloatAdapter,
      FloatArray::class to FloatArrayAdapter,
      Long::class to LongAdapter,
      LongArray::class to LongArrayAdapter,
      ULong::class to ULongAdapter,
      ULongArray::class to ULongArrayAdapter,
      Int::class to IntAdapter,
      IntArray::class to IntArrayAdapter,
      UInt::class to UIntAdapter,
      UIntArray::class to UIntArrayAdapter,
      Short::class to ShortAdapter,
      ShortArray::class to ShortArrayAdapter,
      UShort::class to UShortAdapter,
      UShortArray::class to UShortArrayAdapter,
      Byte::class to ByteAdapter,
      ByteArray::class to ByteArrayAdapter,
      UByte::class to UByteAdapter,
      UByteArray::class to UByteArrayAdapter,
      Boolean::class to BooleanAdapter,
      BooleanArray::class to BooleanArrayAdapter,
      Unit::class to UnitAdapter,
      Duration::class to DurationAdapter
  )

  /**
   * An empty string comes back unchanged. Only a lowercase first character is changed, and the
   * rest of the string is kept as is.
   */
  @JvmStatic
  public fun capitalize(it: String): String {
    if (it.length > 0) {
      val firstChar = it.get(0)
      val firstCharStr = if (Character.isLowerCase(firstChar)) {
        firstChar.toString().uppercase()
            .let { firstCharUC -> if (firstCharUC.length > 1) {
              // Character 0x0149 is exempt and keeps its whole uppercase form.
              if (firstChar != 0x0149.toChar()) firstCharUC.get(0) + firstCharUC.substring(1).lowercase() else firstCharUC
            } else {
              // A single-character result uses title case, so 'ǆ' becomes 'ǅ' rather than 'Ǆ'.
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
