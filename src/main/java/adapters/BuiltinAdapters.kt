@file:OptIn(ExperimentalUnsignedTypes::class)

package adapters

import kotlinx.serialization.builtins.*
import kotlin.time.Duration

// The built-in serializers, under the names that TypeAdapters.adaptersByType gives them.
internal val StringAdapter = String.serializer()
internal val CharAdapter = Char.serializer()
internal val CharArrayAdapter = CharArraySerializer()
internal val DoubleAdapter = Double.serializer()
internal val DoubleArrayAdapter = DoubleArraySerializer()
internal val FloatAdapter = Float.serializer()
internal val FloatArrayAdapter = FloatArraySerializer()
internal val LongAdapter = Long.serializer()
internal val LongArrayAdapter = LongArraySerializer()
internal val ULongAdapter = ULong.serializer()
internal val ULongArrayAdapter = ULongArraySerializer()
internal val IntAdapter = Int.serializer()
internal val IntArrayAdapter = IntArraySerializer()
internal val UIntAdapter = UInt.serializer()
internal val UIntArrayAdapter = UIntArraySerializer()
internal val ShortAdapter = Short.serializer()
internal val ShortArrayAdapter = ShortArraySerializer()
internal val UShortAdapter = UShort.serializer()
internal val UShortArrayAdapter = UShortArraySerializer()
internal val ByteAdapter = Byte.serializer()
internal val ByteArrayAdapter = ByteArraySerializer()
internal val UByteAdapter = UByte.serializer()
internal val UByteArrayAdapter = UByteArraySerializer()
internal val BooleanAdapter = Boolean.serializer()
internal val BooleanArrayAdapter = BooleanArraySerializer()
internal val UnitAdapter = Unit.serializer()
internal val DurationAdapter = Duration.serializer()
