package norsaria.driver.mobileapp.model

import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.internal.GeneratedSerializer

// Decoding routine that rebuilds an OrderDetail from its serialized form, element by element.
class OrderModel {
    @Serializable
    class OrderDetail {

        // The four bit masks record which of the 100 elements were read; they are handed to the
        // constructor together with the decoded values.
        @Deprecated(
            message = "This synthesized declaration should not be used directly",
            level = DeprecationLevel.HIDDEN
        )
        /**
         * Implements GeneratedSerializer, an API marked internal in kotlinx.serialization, which
         * is why the opt-in is required here.
         */
        @OptIn(InternalSerializationApi::class)
        object `$serializer` : GeneratedSerializer<OrderModel.OrderDetail> {
            /**
             * Rebuilds an OrderDetail from 100 indexed elements. Element types by index are: 0 and
             * 10 Long; 42, 43, 50, 51, 58, 59 and 82 to 85 Double; the String indices follow the
             * decodeStringElement calls; all others are Int. A value that does not fit its
             * element's type fails inside the format's decoder before any object is built.
             */
            override fun deserialize(decoder: Decoder): OrderModel.OrderDetail {
                // The descriptor is read once and reused for beginStructure, every element read
                // and endStructure, so all of them refer to the same element list.
                val desc = descriptor
                // Every element read below goes through this composite decoder and the same
                // descriptor. The structure it opens is closed by the matching endStructure after
                // the reads.
                val composite = decoder.beginStructure(desc)
                // Element i is recorded in mask i / 32 at bit i % 32. For example, element 45 is
                // mask 1, bit 13, and element 99 is mask 3, bit 3. All masks start at 0, so an
                // element that never arrives leaves its bit clear.
                var bitMask0 = 0
                var bitMask1 = 0
                var bitMask2 = 0
                var bitMask3 = 0

                // These starting values are placeholders only. An element that is not read keeps
                // 0, 0L, 0.0 or null, and its bit stays clear. The String slots are nullable for
                // that reason, since a value read by decodeStringElement is never null.
                var local0: Long = 0L
                var local1: String? = null
                var local2: Int = 0
                var local3: Int = 0
                var local4: Int = 0
                var local5: Int = 0
                var local6: Int = 0
                var local7: Int = 0
                var local8: Int = 0
                var local9: Int = 0
                var local10: Long = 0L
                var local11: Int = 0
                var local12: String? = null
                var local13: Int = 0
                var local14: String? = null
                var local15: Int = 0
                var local16: Int = 0
                var local17: String? = null
                var local18: String? = null
                var local19: Int = 0
                var local20: Int = 0
                var local21: String? = null
                var local22: Int = 0
                var local23: Int = 0
                var local24: Int = 0
                var local25: Int = 0
                var local26: Int = 0
                var local27: Int = 0
                var local28: Int = 0
                var local29: String? = null
                var local30: Int = 0
                var local31: Int = 0
                var local32: Int = 0
                var local33: Int = 0
                var local34: String? = null
                var local35: Int = 0
                var local36: Int = 0
                var local37: Int = 0
                var local38: Int = 0
                var local39: String? = null
                var local40: String? = null
                var local41: String? = null
                var local42: Double = 0.0
                var local43: Double = 0.0
                var local44: String? = null
                var local45: String? = null
                var local46: String? = null
                var local47: String? = null
                var local48: String? = null
                var local49: String? = null
                var local50: Double = 0.0
                var local51: Double = 0.0
                var local52: String? = null
                var local53: String? = null
                var local54: String? = null
                var local55: String? = null
                var local56: String? = null
                var local57: String? = null
                var local58: Double = 0.0
                var local59: Double = 0.0
                var local60: String? = null
                var local61: String? = null
                var local62: String? = null
                var local63: Int = 0
                var local64: Int = 0
                var local65: Int = 0
                var local66: Int = 0
                var local67: Int = 0
                var local68: String? = null
                var local69: String? = null
                var local70: String? = null
                var local71: String? = null
                var local72: String? = null
                var local73: String? = null
                var local74: String? = null
                var local75: String? = null
                var local76: String? = null
                var local77: String? = null
                var local78: String? = null
                var local79: String? = null
                var local80: Int = 0
                var local81: Int = 0
                var local82: Double = 0.0
                var local83: Double = 0.0
                var local84: Double = 0.0
                var local85: Double = 0.0
                var local86: Int = 0
                var local87: Int = 0
                var local88: Int = 0
                var local89: String? = null
                var local90: String? = null
                var local91: Int = 0
                var local92: Int = 0
                var local93: Int = 0
                var local94: Int = 0
                var local95: Int = 0
                var local96: Int = 0
                var local97: Int = 0
                var local98: String? = null
                var local99: String? = null


                // When the format reports sequential decoding, it guarantees that every element is
                // present and comes in index order, so no indices are read and every bit is marked
                // as present. Otherwise the loop below reads an index before each value and only
                // marks what actually arrived.
                if (composite.decodeSequentially()) {
                    // -1 has all 32 bits set. That marks every element in its range as read: 0–31
                    // here, 32–63 in the second mask and 64–95 in the third.
                    bitMask0 = -1
                    bitMask1 = -1
                    bitMask2 = -1
                    // Only elements 96 to 99 belong to the fourth mask, so only its low four bits
                    // are used. 15 is binary 1111, which marks all four of them. Setting it to -1,
                    // as the other masks are, would also mark 28 bits that stand for no element.
                    bitMask3 = 15
                    // Each element must be read with the decode call that matches its type at that
                    // index. Here element 0 is a Long, element 1 a String and element 2 an Int.
                    // Reading one with the wrong call misreads it and every element after it in
                    // the stream.
                    local0 = composite.decodeLongElement(desc, 0)
                    local1 = composite.decodeStringElement(desc, 1)
                    local2 = composite.decodeIntElement(desc, 2)
                    local3 = composite.decodeIntElement(desc, 3)
                    local4 = composite.decodeIntElement(desc, 4)
                    local5 = composite.decodeIntElement(desc, 5)
                    local6 = composite.decodeIntElement(desc, 6)
                    local7 = composite.decodeIntElement(desc, 7)
                    local8 = composite.decodeIntElement(desc, 8)
                    local9 = composite.decodeIntElement(desc, 9)
                    local10 = composite.decodeLongElement(desc, 10)
                    local11 = composite.decodeIntElement(desc, 11)
                    local12 = composite.decodeStringElement(desc, 12)
                    local13 = composite.decodeIntElement(desc, 13)
                    local14 = composite.decodeStringElement(desc, 14)
                    local15 = composite.decodeIntElement(desc, 15)
                    local16 = composite.decodeIntElement(desc, 16)
                    local17 = composite.decodeStringElement(desc, 17)
                    local18 = composite.decodeStringElement(desc, 18)
                    local19 = composite.decodeIntElement(desc, 19)
                    local20 = composite.decodeIntElement(desc, 20)
                    local21 = composite.decodeStringElement(desc, 21)
                    local22 = composite.decodeIntElement(desc, 22)
                    local23 = composite.decodeIntElement(desc, 23)
                    local24 = composite.decodeIntElement(desc, 24)
                    local25 = composite.decodeIntElement(desc, 25)
                    local26 = composite.decodeIntElement(desc, 26)
                    local27 = composite.decodeIntElement(desc, 27)
                    local28 = composite.decodeIntElement(desc, 28)
                    local29 = composite.decodeStringElement(desc, 29)
                    local30 = composite.decodeIntElement(desc, 30)
                    local31 = composite.decodeIntElement(desc, 31)
                    local32 = composite.decodeIntElement(desc, 32)
                    local33 = composite.decodeIntElement(desc, 33)
                    local34 = composite.decodeStringElement(desc, 34)
                    local35 = composite.decodeIntElement(desc, 35)
                    local36 = composite.decodeIntElement(desc, 36)
                    local37 = composite.decodeIntElement(desc, 37)
                    local38 = composite.decodeIntElement(desc, 38)
                    local39 = composite.decodeStringElement(desc, 39)
                    local40 = composite.decodeStringElement(desc, 40)
                    local41 = composite.decodeStringElement(desc, 41)
                    local42 = composite.decodeDoubleElement(desc, 42)
                    local43 = composite.decodeDoubleElement(desc, 43)
                    local44 = composite.decodeStringElement(desc, 44)
                    local45 = composite.decodeStringElement(desc, 45)
                    local46 = composite.decodeStringElement(desc, 46)
                    local47 = composite.decodeStringElement(desc, 47)
                    local48 = composite.decodeStringElement(desc, 48)
                    local49 = composite.decodeStringElement(desc, 49)
                    local50 = composite.decodeDoubleElement(desc, 50)
                    local51 = composite.decodeDoubleElement(desc, 51)
                    local52 = composite.decodeStringElement(desc, 52)
                    local53 = composite.decodeStringElement(desc, 53)
                    local54 = composite.decodeStringElement(desc, 54)
                    local55 = composite.decodeStringElement(desc, 55)
                    local56 = composite.decodeStringElement(desc, 56)
                    local57 = composite.decodeStringElement(desc, 57)
                    local58 = composite.decodeDoubleElement(desc, 58)
                    local59 = composite.decodeDoubleElement(desc, 59)
                    local60 = composite.decodeStringElement(desc, 60)
                    local61 = composite.decodeStringElement(desc, 61)
                    local62 = composite.decodeStringElement(desc, 62)
                    local63 = composite.decodeIntElement(desc, 63)
                    local64 = composite.decodeIntElement(desc, 64)
                    local65 = composite.decodeIntElement(desc, 65)
                    local66 = composite.decodeIntElement(desc, 66)
                    local67 = composite.decodeIntElement(desc, 67)
                    local68 = composite.decodeStringElement(desc, 68)
                    local69 = composite.decodeStringElement(desc, 69)
                    local70 = composite.decodeStringElement(desc, 70)
                    local71 = composite.decodeStringElement(desc, 71)
                    local72 = composite.decodeStringElement(desc, 72)
                    local73 = composite.decodeStringElement(desc, 73)
                    local74 = composite.decodeStringElement(desc, 74)
                    local75 = composite.decodeStringElement(desc, 75)
                    local76 = composite.decodeStringElement(desc, 76)
                    local77 = composite.decodeStringElement(desc, 77)
                    local78 = composite.decodeStringElement(desc, 78)
                    local79 = composite.decodeStringElement(desc, 79)
                    local80 = composite.decodeIntElement(desc, 80)
                    local81 = composite.decodeIntElement(desc, 81)
                    local82 = composite.decodeDoubleElement(desc, 82)
                    local83 = composite.decodeDoubleElement(desc, 83)
                    local84 = composite.decodeDoubleElement(desc, 84)
                    local85 = composite.decodeDoubleElement(desc, 85)
                    local86 = composite.decodeIntElement(desc, 86)
                    local87 = composite.decodeIntElement(desc, 87)
                    local88 = composite.decodeIntElement(desc, 88)
                    local89 = composite.decodeStringElement(desc, 89)
                    local90 = composite.decodeStringElement(desc, 90)
                    local91 = composite.decodeIntElement(desc, 91)
                    local92 = composite.decodeIntElement(desc, 92)
                    local93 = composite.decodeIntElement(desc, 93)
                    local94 = composite.decodeIntElement(desc, 94)
                    local95 = composite.decodeIntElement(desc, 95)
                    local96 = composite.decodeIntElement(desc, 96)
                    local97 = composite.decodeIntElement(desc, 97)
                    local98 = composite.decodeStringElement(desc, 98)
                    local99 = composite.decodeStringElement(desc, 99)
                } else {
                    // Elements may arrive in any order; each one read sets its bit in the matching mask.
                    var decoding = true
                    // The loop has no limit on the number of reads. It runs until the decoder
                    // returns DECODE_DONE or throws.
                    while (decoding) {
                        // The index comes from the format. DECODE_DONE ends the loop, and any
                        // index outside 0 to 99 reaches the else branch and throws
                        // UnknownFieldException carrying that index. If the same index arrives
                        // twice, the later value replaces the earlier one and its bit is simply
                        // set again.
                        val index = composite.decodeElementIndex(desc)
                        when (index) {
                            // DECODE_DONE is the only way out of the loop without an exception.
                            // Elements that never arrived keep their placeholder values.
                            CompositeDecoder.DECODE_DONE -> decoding = false
                            0 -> {
                                local0 = composite.decodeLongElement(desc, 0)
                                // Bit 0 of bitMask0 marks element 0. Each branch below sets
                                // exactly one bit, the one for its own index.
                                bitMask0 = bitMask0 or (1 shl 0)
                            }
                            1 -> {
                                local1 = composite.decodeStringElement(desc, 1)
                                bitMask0 = bitMask0 or (1 shl 1)
                            }
                            2 -> {
                                local2 = composite.decodeIntElement(desc, 2)
                                bitMask0 = bitMask0 or (1 shl 2)
                            }
                            3 -> {
                                local3 = composite.decodeIntElement(desc, 3)
                                bitMask0 = bitMask0 or (1 shl 3)
                            }
                            4 -> {
                                local4 = composite.decodeIntElement(desc, 4)
                                bitMask0 = bitMask0 or (1 shl 4)
                            }
                            5 -> {
                                local5 = composite.decodeIntElement(desc, 5)
                                bitMask0 = bitMask0 or (1 shl 5)
                            }
                            6 -> {
                                local6 = composite.decodeIntElement(desc, 6)
                                bitMask0 = bitMask0 or (1 shl 6)
                            }
                            7 -> {
                                local7 = composite.decodeIntElement(desc, 7)
                                bitMask0 = bitMask0 or (1 shl 7)
                            }
                            8 -> {
                                local8 = composite.decodeIntElement(desc, 8)
                                bitMask0 = bitMask0 or (1 shl 8)
                            }
                            9 -> {
                                local9 = composite.decodeIntElement(desc, 9)
                                bitMask0 = bitMask0 or (1 shl 9)
                            }
                            10 -> {
                                local10 = composite.decodeLongElement(desc, 10)
                                bitMask0 = bitMask0 or (1 shl 10)
                            }
                            11 -> {
                                local11 = composite.decodeIntElement(desc, 11)
                                bitMask0 = bitMask0 or (1 shl 11)
                            }
                            12 -> {
                                local12 = composite.decodeStringElement(desc, 12)
                                bitMask0 = bitMask0 or (1 shl 12)
                            }
                            13 -> {
                                local13 = composite.decodeIntElement(desc, 13)
                                bitMask0 = bitMask0 or (1 shl 13)
                            }
                            14 -> {
                                local14 = composite.decodeStringElement(desc, 14)
                                bitMask0 = bitMask0 or (1 shl 14)
                            }
                            15 -> {
                                local15 = composite.decodeIntElement(desc, 15)
                                bitMask0 = bitMask0 or (1 shl 15)
                            }
                            16 -> {
                                local16 = composite.decodeIntElement(desc, 16)
                                bitMask0 = bitMask0 or (1 shl 16)
                            }
                            17 -> {
                                local17 = composite.decodeStringElement(desc, 17)
                                bitMask0 = bitMask0 or (1 shl 17)
                            }
                            18 -> {
                                local18 = composite.decodeStringElement(desc, 18)
                                bitMask0 = bitMask0 or (1 shl 18)
                            }
                            19 -> {
                                local19 = composite.decodeIntElement(desc, 19)
                                bitMask0 = bitMask0 or (1 shl 19)
                            }
                            20 -> {
                                local20 = composite.decodeIntElement(desc, 20)
                                bitMask0 = bitMask0 or (1 shl 20)
                            }
                            21 -> {
                                local21 = composite.decodeStringElement(desc, 21)
                                bitMask0 = bitMask0 or (1 shl 21)
                            }
                            22 -> {
                                local22 = composite.decodeIntElement(desc, 22)
                                bitMask0 = bitMask0 or (1 shl 22)
                            }
                            23 -> {
                                local23 = composite.decodeIntElement(desc, 23)
                                bitMask0 = bitMask0 or (1 shl 23)
                            }
                            24 -> {
                                local24 = composite.decodeIntElement(desc, 24)
                                bitMask0 = bitMask0 or (1 shl 24)
                            }
                            25 -> {
                                local25 = composite.decodeIntElement(desc, 25)
                                bitMask0 = bitMask0 or (1 shl 25)
                            }
                            26 -> {
                                local26 = composite.decodeIntElement(desc, 26)
                                bitMask0 = bitMask0 or (1 shl 26)
                            }
                            27 -> {
                                local27 = composite.decodeIntElement(desc, 27)
                                bitMask0 = bitMask0 or (1 shl 27)
                            }
                            28 -> {
                                local28 = composite.decodeIntElement(desc, 28)
                                bitMask0 = bitMask0 or (1 shl 28)
                            }
                            29 -> {
                                local29 = composite.decodeStringElement(desc, 29)
                                bitMask0 = bitMask0 or (1 shl 29)
                            }
                            30 -> {
                                local30 = composite.decodeIntElement(desc, 30)
                                bitMask0 = bitMask0 or (1 shl 30)
                            }
                            31 -> {
                                local31 = composite.decodeIntElement(desc, 31)
                                // 1 shl 31 sets the sign bit, so bitMask0 becomes negative once
                                // element 31 is read. That is expected, because the value is used
                                // only as a set of bits and never as a number.
                                bitMask0 = bitMask0 or (1 shl 31)
                            }
                            32 -> {
                                local32 = composite.decodeIntElement(desc, 32)
                                // Index 32 starts the second mask at bit 0. The mask number and
                                // bit must follow i / 32 and i % 32, or the constructor sees the
                                // wrong element as present.
                                bitMask1 = bitMask1 or (1 shl 0)
                            }
                            33 -> {
                                local33 = composite.decodeIntElement(desc, 33)
                                bitMask1 = bitMask1 or (1 shl 1)
                            }
                            34 -> {
                                local34 = composite.decodeStringElement(desc, 34)
                                bitMask1 = bitMask1 or (1 shl 2)
                            }
                            35 -> {
                                local35 = composite.decodeIntElement(desc, 35)
                                bitMask1 = bitMask1 or (1 shl 3)
                            }
                            36 -> {
                                local36 = composite.decodeIntElement(desc, 36)
                                bitMask1 = bitMask1 or (1 shl 4)
                            }
                            37 -> {
                                local37 = composite.decodeIntElement(desc, 37)
                                bitMask1 = bitMask1 or (1 shl 5)
                            }
                            38 -> {
                                local38 = composite.decodeIntElement(desc, 38)
                                bitMask1 = bitMask1 or (1 shl 6)
                            }
                            39 -> {
                                local39 = composite.decodeStringElement(desc, 39)
                                bitMask1 = bitMask1 or (1 shl 7)
                            }
                            40 -> {
                                local40 = composite.decodeStringElement(desc, 40)
                                bitMask1 = bitMask1 or (1 shl 8)
                            }
                            41 -> {
                                local41 = composite.decodeStringElement(desc, 41)
                                bitMask1 = bitMask1 or (1 shl 9)
                            }
                            42 -> {
                                local42 = composite.decodeDoubleElement(desc, 42)
                                bitMask1 = bitMask1 or (1 shl 10)
                            }
                            43 -> {
                                local43 = composite.decodeDoubleElement(desc, 43)
                                bitMask1 = bitMask1 or (1 shl 11)
                            }
                            44 -> {
                                local44 = composite.decodeStringElement(desc, 44)
                                bitMask1 = bitMask1 or (1 shl 12)
                            }
                            45 -> {
                                local45 = composite.decodeStringElement(desc, 45)
                                bitMask1 = bitMask1 or (1 shl 13)
                            }
                            46 -> {
                                local46 = composite.decodeStringElement(desc, 46)
                                bitMask1 = bitMask1 or (1 shl 14)
                            }
                            47 -> {
                                local47 = composite.decodeStringElement(desc, 47)
                                bitMask1 = bitMask1 or (1 shl 15)
                            }
                            48 -> {
                                local48 = composite.decodeStringElement(desc, 48)
                                bitMask1 = bitMask1 or (1 shl 16)
                            }
                            49 -> {
                                local49 = composite.decodeStringElement(desc, 49)
                                bitMask1 = bitMask1 or (1 shl 17)
                            }
                            50 -> {
                                local50 = composite.decodeDoubleElement(desc, 50)
                                bitMask1 = bitMask1 or (1 shl 18)
                            }
                            51 -> {
                                local51 = composite.decodeDoubleElement(desc, 51)
                                bitMask1 = bitMask1 or (1 shl 19)
                            }
                            52 -> {
                                local52 = composite.decodeStringElement(desc, 52)
                                bitMask1 = bitMask1 or (1 shl 20)
                            }
                            53 -> {
                                local53 = composite.decodeStringElement(desc, 53)
                                bitMask1 = bitMask1 or (1 shl 21)
                            }
                            54 -> {
                                local54 = composite.decodeStringElement(desc, 54)
                                bitMask1 = bitMask1 or (1 shl 22)
                            }
                            55 -> {
                                local55 = composite.decodeStringElement(desc, 55)
                                bitMask1 = bitMask1 or (1 shl 23)
                            }
                            56 -> {
                                local56 = composite.decodeStringElement(desc, 56)
                                bitMask1 = bitMask1 or (1 shl 24)
                            }
                            57 -> {
                                local57 = composite.decodeStringElement(desc, 57)
                                bitMask1 = bitMask1 or (1 shl 25)
                            }
                            58 -> {
                                local58 = composite.decodeDoubleElement(desc, 58)
                                bitMask1 = bitMask1 or (1 shl 26)
                            }
                            59 -> {
                                local59 = composite.decodeDoubleElement(desc, 59)
                                bitMask1 = bitMask1 or (1 shl 27)
                            }
                            60 -> {
                                local60 = composite.decodeStringElement(desc, 60)
                                bitMask1 = bitMask1 or (1 shl 28)
                            }
                            61 -> {
                                local61 = composite.decodeStringElement(desc, 61)
                                bitMask1 = bitMask1 or (1 shl 29)
                            }
                            62 -> {
                                local62 = composite.decodeStringElement(desc, 62)
                                bitMask1 = bitMask1 or (1 shl 30)
                            }
                            63 -> {
                                local63 = composite.decodeIntElement(desc, 63)
                                bitMask1 = bitMask1 or (1 shl 31)
                            }
                            64 -> {
                                local64 = composite.decodeIntElement(desc, 64)
                                // Index 64 starts the third mask at bit 0, so element 64 is bit 0
                                // of bitMask2.
                                bitMask2 = bitMask2 or (1 shl 0)
                            }
                            65 -> {
                                local65 = composite.decodeIntElement(desc, 65)
                                bitMask2 = bitMask2 or (1 shl 1)
                            }
                            66 -> {
                                local66 = composite.decodeIntElement(desc, 66)
                                bitMask2 = bitMask2 or (1 shl 2)
                            }
                            67 -> {
                                local67 = composite.decodeIntElement(desc, 67)
                                bitMask2 = bitMask2 or (1 shl 3)
                            }
                            68 -> {
                                local68 = composite.decodeStringElement(desc, 68)
                                bitMask2 = bitMask2 or (1 shl 4)
                            }
                            69 -> {
                                local69 = composite.decodeStringElement(desc, 69)
                                bitMask2 = bitMask2 or (1 shl 5)
                            }
                            70 -> {
                                local70 = composite.decodeStringElement(desc, 70)
                                bitMask2 = bitMask2 or (1 shl 6)
                            }
                            71 -> {
                                local71 = composite.decodeStringElement(desc, 71)
                                bitMask2 = bitMask2 or (1 shl 7)
                            }
                            72 -> {
                                local72 = composite.decodeStringElement(desc, 72)
                                bitMask2 = bitMask2 or (1 shl 8)
                            }
                            73 -> {
                                local73 = composite.decodeStringElement(desc, 73)
                                bitMask2 = bitMask2 or (1 shl 9)
                            }
                            74 -> {
                                local74 = composite.decodeStringElement(desc, 74)
                                bitMask2 = bitMask2 or (1 shl 10)
                            }
                            75 -> {
                                local75 = composite.decodeStringElement(desc, 75)
                                bitMask2 = bitMask2 or (1 shl 11)
                            }
                            76 -> {
                                local76 = composite.decodeStringElement(desc, 76)
                                bitMask2 = bitMask2 or (1 shl 12)
                            }
                            77 -> {
                                local77 = composite.decodeStringElement(desc, 77)
                                bitMask2 = bitMask2 or (1 shl 13)
                            }
                            78 -> {
                                local78 = composite.decodeStringElement(desc, 78)
                                bitMask2 = bitMask2 or (1 shl 14)
                            }
                            79 -> {
                                local79 = composite.decodeStringElement(desc, 79)
                                bitMask2 = bitMask2 or (1 shl 15)
                            }
                            80 -> {
                                local80 = composite.decodeIntElement(desc, 80)
                                bitMask2 = bitMask2 or (1 shl 16)
                            }
                            81 -> {
                                local81 = composite.decodeIntElement(desc, 81)
                                bitMask2 = bitMask2 or (1 shl 17)
                            }
                            82 -> {
                                local82 = composite.decodeDoubleElement(desc, 82)
                                bitMask2 = bitMask2 or (1 shl 18)
                            }
                            83 -> {
                                local83 = composite.decodeDoubleElement(desc, 83)
                                bitMask2 = bitMask2 or (1 shl 19)
                            }
                            84 -> {
                                local84 = composite.decodeDoubleElement(desc, 84)
                                bitMask2 = bitMask2 or (1 shl 20)
                            }
                            85 -> {
                                local85 = composite.decodeDoubleElement(desc, 85)
                                bitMask2 = bitMask2 or (1 shl 21)
                            }
                            86 -> {
                                local86 = composite.decodeIntElement(desc, 86)
                                bitMask2 = bitMask2 or (1 shl 22)
                            }
                            87 -> {
                                local87 = composite.decodeIntElement(desc, 87)
                                bitMask2 = bitMask2 or (1 shl 23)
                            }
                            88 -> {
                                local88 = composite.decodeIntElement(desc, 88)
                                bitMask2 = bitMask2 or (1 shl 24)
                            }
                            89 -> {
                                local89 = composite.decodeStringElement(desc, 89)
                                bitMask2 = bitMask2 or (1 shl 25)
                            }
                            90 -> {
                                local90 = composite.decodeStringElement(desc, 90)
                                bitMask2 = bitMask2 or (1 shl 26)
                            }
                            91 -> {
                                local91 = composite.decodeIntElement(desc, 91)
                                bitMask2 = bitMask2 or (1 shl 27)
                            }
                            92 -> {
                                local92 = composite.decodeIntElement(desc, 92)
                                bitMask2 = bitMask2 or (1 shl 28)
                            }
                            93 -> {
                                local93 = composite.decodeIntElement(desc, 93)
                                bitMask2 = bitMask2 or (1 shl 29)
                            }
                            94 -> {
                                local94 = composite.decodeIntElement(desc, 94)
                                bitMask2 = bitMask2 or (1 shl 30)
                            }
                            95 -> {
                                local95 = composite.decodeIntElement(desc, 95)
                                bitMask2 = bitMask2 or (1 shl 31)
                            }
                            96 -> {
                                local96 = composite.decodeIntElement(desc, 96)
                                // Index 96 starts the fourth mask. Only bits 0 to 3 are ever set
                                // in it, which matches the 15 used in the sequential branch.
                                bitMask3 = bitMask3 or (1 shl 0)
                            }
                            97 -> {
                                local97 = composite.decodeIntElement(desc, 97)
                                bitMask3 = bitMask3 or (1 shl 1)
                            }
                            98 -> {
                                local98 = composite.decodeStringElement(desc, 98)
                                bitMask3 = bitMask3 or (1 shl 2)
                            }
                            99 -> {
                                local99 = composite.decodeStringElement(desc, 99)
                                bitMask3 = bitMask3 or (1 shl 3)
                            }
                            else -> throw UnknownFieldException(index)
                        }
                    }
                }
                // endStructure comes after all elements are read and before the object is built.
                // If any read throws, control never reaches it, and no OrderDetail is returned.
                composite.endStructure(desc)
                // The argument order is fixed: the four masks come first, then the values for
                // elements 0 to 99 in index order. Moving any argument shifts every later value
                // into the wrong slot, and because many neighbouring slots share a type, the
                // compiler would not catch most such shifts.
                return OrderModel.OrderDetail(
                    bitMask0, bitMask1, bitMask2, bitMask3, local0, local1, local2, local3, local4, local5,
                    local6, local7, local8, local9, local10,
                    local11, local12, local13, local14, local15, local16, local17, local18, local19,
                    local20, local21, local22, local23, local24,
                    local25, local26, local27, local28, local29, local30, local31, local32, local33,
                    local34, local35, local36, local37, local38,
                    local39, local40, local41, local42, local43, local44, local45, local46, local47,
                    local48, local49, local50, local51, local52,
                    local53, local54, local55, local56, local57, local58, local59, local60, local61,
                    local62, local63, local64, local65, local66,
                    local67, local68, local69, local70, local71, local72, local73, local74, local75,
                    local76, local77, local78, local79, local80,
                    local81, local82, local83, local84, local85, local86, local87, local88, local89,
                    local90, local91, local92, local93, local94,
                    local95, local96, local97, local98, local99,
                    null
                )
            }
        }
    }
}
