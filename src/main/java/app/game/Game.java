/*
 * Holds one game's settings and converts them to and from kotlinx.serialization formats through
 * the nested GameSerializer. Serialization always writes id, type and color, and writes gameLevel
 * and levels only when they differ from EASY and 100 or the encoder asks for defaults.
 * Deserialization reads elements in any order and records each one read as a bit in a mask. The
 * mask goes to the bit-mask constructor, which rejects a missing id, type or color and fills
 * absent optional fields with their defaults. The descriptor built in the static block fixes the
 * element indices shared by all of these steps.
 */
package app.game;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.descriptors.SerialDescriptor;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;

import kotlinx.serialization.internal.EnumSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import java.util.ArrayList;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;

public final class Game {

    /**
     * Serializer element indices are id 0, type 1, color 2, gameLevel 3 and levels 4; the mask bit
     * for index i is 1 shifted left by i.
     */
    public int id;
    public GameType type;
    public String color;
    public GameLevel gameLevel = GameLevel.EASY;
    public int levels = 100;

    // seen has one bit per field that was read; the first three fields are required
    public Game(int seen, int id, GameType type, String color, GameLevel gameLevel, int levels) {
        // The low three bits must all be set; for example seen 27 (binary 11011) gives 27 & 7 = 3,
        // so color was never read.
        if (7 != (seen & 7)) {
            GameSerializer serializer = GameSerializer.INSTANCE;
            PluginGeneratedSerialDescriptor descriptor = GameSerializer.descriptor;
            Intrinsics.checkNotNullParameter(descriptor, "descriptor");
            ArrayList<String> missingFields = new ArrayList<>();
            // Inverting seen keeps only the missing required bits; with seen 27 this is 4, so the
            // loop reports index 2, whose descriptor name is color.
            int missingBits = ~seen & 7;
            // Shifting one bit per pass lists each missing index in ascending order; after the
            // third pass the mask is zero, so later passes add nothing.
            for (int index = 0; index < 32; index++) {
                if ((missingBits & 1) != 0) {
                    missingFields.add(descriptor.getElementName(index));
                }
                missingBits >>>= 1;
            }
            throw new MissingFieldException(missingFields, descriptor.getSerialName());
        }
        this.id = id;
        this.type = type;
        this.color = color;
        // Without bit 8 the decoder's placeholder for gameLevel is ignored and EASY is used.
        if ((seen & 8) == 0) {
            this.gameLevel = GameLevel.EASY;
        } else {
            this.gameLevel = gameLevel;
        }
        // Without bit 16 the decoder's initial zero for levels is replaced by 100.
        if ((seen & 0x10) == 0) {
            this.levels = 100;
        } else {
            this.levels = levels;
        }
    }

    /**
     * gameLevel and levels keep their field initializers, EASY and 100.
     */
    public Game(int id, GameType type, String color) {
        this.id = id;
        this.type = type;
        this.color = color;
    }

    @Override
    public String toString() {
        return "Game(id=" + this.id + ", type=" + this.type + ", color=" + this.color + ", gameLevel=" + this.gameLevel + ", levels=" + this.levels + ')';
    }

    public static final Companion Companion = new Companion();

    public static final class Companion {
        /**
         * Returns the shared serializer singleton, so callers use one descriptor.
         */
        public final KSerializer<Game> serializer() {
            return GameSerializer.INSTANCE;
        }
    }

    /**
     * Reads and writes Game as a five-element structure; the enum serializers are built anew at
     * each use with the same serial names.
     */
    public static final class GameSerializer implements GeneratedSerializer {
        public static final GameSerializer INSTANCE = new GameSerializer();
        public static final PluginGeneratedSerialDescriptor descriptor;

        @Override
        public final SerialDescriptor getDescriptor() {
            return descriptor;
        }

        public final void serialize(Encoder encoder, Game value) {
            Intrinsics.checkNotNullParameter(encoder, "encoder");
            Intrinsics.checkNotNullParameter(value, "value");
            PluginGeneratedSerialDescriptor desc = descriptor;
            // Elements must be written between beginStructure and endStructure on the same
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(desc);
            Intrinsics.checkNotNullParameter(output, "output");
            Intrinsics.checkNotNullParameter(desc, "serialDesc");
            output.encodeIntElement(desc, 0, value.id);
            // The serial name string is the same one used in deserialize and childSerializers.
            output.encodeSerializableElement(desc, 1, new EnumSerializer<>("co.africanwolf.hiddenwords.data.entity.GameType", GameType.values()), value.type);
            output.encodeStringElement(desc, 2, value.color);
            // An optional element is skipped only when it equals its default and the format does
            // not ask for defaults; decoding then relies on the constructor's default fill.
            if (output.shouldEncodeElementDefault(desc, 3) || value.gameLevel != GameLevel.EASY) {
                output.encodeSerializableElement(desc, 3, new EnumSerializer<>("co.africanwolf.hiddenwords.data.entity.GameLevel", GameLevel.values()), value.gameLevel);
            }

            if (output.shouldEncodeElementDefault(desc, 4) || value.levels != 100) {
                output.encodeIntElement(desc, 4, value.levels);
            }

            output.endStructure(desc);
        }

        @Override
        public final void serialize(Encoder encoder, Object value) {
            // Bridges the untyped interface method to the typed overload; a value of another type
            // fails the cast.
            serialize(encoder, (Game) value);
        }

        public final void markLoaded() {
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // The order must match descriptor indices 0 to 4, because formats pick the child
            // serializer by element index.
            return new KSerializer<?>[]{IntSerializer.INSTANCE,
                    new EnumSerializer<>("co.africanwolf.hiddenwords.data.entity.GameType", GameType.values()), StringSerializer.INSTANCE,
                    new EnumSerializer<>("co.africanwolf.hiddenwords.data.entity.GameLevel", GameLevel.values()), IntSerializer.INSTANCE};
        }

        @Override
        public final Object deserialize(Decoder decoder) {
            Intrinsics.checkNotNullParameter(decoder, "decoder");
            PluginGeneratedSerialDescriptor desc = descriptor;
            CompositeDecoder inp = decoder.beginStructure(desc);
            inp.decodeSequentially();
            // Locals start as zero or null; the mask, not these values, decides which ones the
            // constructor keeps.
            Object type = null;
            boolean reading = true;
            int seen = 0;
            int id = 0;
            int levels = 0;
            Object gameLevel = null;
            String color = null;
            while (reading) {
                // An index of -1 means the structure has no more elements; any index above 4 is
                // rejected below.
                int index = inp.decodeElementIndex(desc);
                switch (index) {
                    case -1:
                        reading = false;
                        continue;
                    case 0:
                        id = inp.decodeIntElement(desc, 0);
                        seen |= 1;
                        continue;
                    case 1:
                        // The previous value is passed in so a repeated element is decoded with
                        // what was already read.
                        type = inp.decodeSerializableElement(desc, 1, new EnumSerializer<>("co.africanwolf.hiddenwords.data.entity.GameType", GameType.values()), type);
                        seen |= 2;
                        continue;
                    case 2:
                        color = inp.decodeStringElement(desc, 2);
                        seen |= 4;
                        continue;
                    case 3:
                        gameLevel = inp.decodeSerializableElement(desc, 3, new EnumSerializer<>("co.africanwolf.hiddenwords.data.entity.GameLevel", GameLevel.values()), gameLevel);
                        seen |= 8;
                        continue;
                    case 4:
                        levels = inp.decodeIntElement(desc, 4);
                        seen |= 16;
                        continue;
                    default:
                        throw new UnknownFieldException(index);
                }
            }

            inp.endStructure(desc);
            // The casts hold because type and gameLevel are only ever assigned by the enum
            // serializers or left null.
            return new Game(seen, id, (GameType) type, color, (GameLevel) gameLevel, levels);
        }

        static {
            // Five elements are registered in index order; the true flag marks gameLevel and
            // levels as optional, matching the defaults in serialize and the constructor.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("co.africanwolf.hiddenwords.data.entity.Game", INSTANCE, 5);
            desc.addElement("id", false);
            desc.addElement("type", false);
            desc.addElement("color", false);
            desc.addElement("gameLevel", true);
            desc.addElement("levels", true);
            descriptor = desc;
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Game)) return false;

        final Game game = (Game) other;
        if (this.id != game.id) return false;
        // Enum constants are singletons, so reference comparison suffices for type and gameLevel.
        if (this.type != game.type) return false;
        if (!Intrinsics.areEqual(this.color, game.color)) return false;
        if (this.gameLevel != game.gameLevel) return false;
        return this.levels == game.levels;
    }

    @Override
    public int hashCode() {
        // Combines the five fields with the multiply-by-31 scheme, in the same order equals
        // compares them.
        int result = Integer.hashCode(this.id);
        result = 31 * result + this.type.hashCode();
        result = 31 * result + this.color.hashCode();
        result = 31 * result + this.gameLevel.hashCode();
        result = 31 * result + Integer.hashCode(this.levels);
        return result;
    }
}
