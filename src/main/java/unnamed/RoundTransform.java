/*
 * Runs one fixed, branch-free sequence of AND, AND-NOT, OR and XOR assignments over the numbered
 * words of the CipherState given to the constructor, changing those words in place on each
 * processBlock call. Since only bitwise operators are used, each bit position of a result depends
 * only on the same bit position of its operands, so every word carries many independent lanes
 * through the same circuit. Many fields serve in turn as inputs, temporaries and results, and a
 * value is often read only until a later statement overwrites it, so statement order is what keeps
 * the computation correct.
 */
package unnamed;

/**
 * Applies a fixed sequence of bitwise mixing steps to the words of a shared
 * state.
 */
final class RoundTransform implements BlockTransform {

  /**
   * The only state the transform holds: a reference set by the constructor and not reassigned
   * anywhere in this class. Every word read and write in processBlock goes through it, so the
   * changes are visible to every other holder of the same CipherState object.
   */
  private CipherState state;

  /**
   * Creates a new instance of the round transformation.
   *
   * @param  state  Cipher state.
   */
  RoundTransform(final CipherState state) {
    // Stores the reference as given; the object is not copied. A null state is accepted here and
    // only fails with a NullPointerException at the first field access in processBlock.
    this.state = state;
  }


  /**
   * Updates the words of the shared state in place. The given arrays are not
   * read or written.
   *
   * @param  input  Input block (unused).
   * @param  output  Output block (unused).
   */
  @Override
  public final void processBlock(final byte[] input, final byte[] output) {
    // Clears in r1 every bit set in r2; with low four bits r1=1100 and r2=1010 the result is 0100.
    // r1 enters as an input word and after this chain only serves as a temporary that later steps
    // overwrite outright.
    state.r1 = state.r1 & ~state.r2;
    state.r1 = state.r3 ^ state.r1;
    state.r1 = state.r4 | state.r1;
    state.r1 = state.r5 ^ state.r1;
    // r6 takes the combined r1 value and then feeds r7 at once, so swapping these two steps would
    // fold the old r6 into r7 instead.
    state.r6 = state.r1 ^ state.r6;
    state.r7 = state.r6 ^ state.r7;
    // Builds a second chain in r8 from r9, r10, r2 and r11; r2 still holds its entry value here,
    // since r2 is only replaced much later, after the r82 combination is ready.
    state.r8 = state.r9 | state.r8;
    state.r8 = state.r10 ^ state.r8;
    state.r8 = state.r8 | state.r2;
    state.r8 = state.r11 ^ state.r8;
    // r12 mixes in r8, is masked by r13 and XORed with r14, and the result is folded into r15,
    // which is not written again in this method and is later ANDed or XORed into several of the
    // last combinations.
    state.r12 = state.r8 ^ state.r12;
    state.r12 = state.r13 & state.r12;
    state.r12 = state.r14 ^ state.r12;
    state.r15 = state.r12 ^ state.r15;
    // r19 is read here in its entry form before the r20 mask below replaces it; r16 is updated,
    // passed into r17 and then itself replaced by r17 AND r18, so these steps only work in this
    // order.
    state.r16 = state.r19 ^ state.r16;
    state.r17 = state.r16 ^ state.r17;
    state.r16 = state.r17 & state.r18;
    // Keeps the r20 bits where the new r16 is zero; with r20=1011 and r16=0110 this gives 1001.
    state.r19 = state.r20 & ~state.r16;
    // r12 and r14 both start from the same r20 AND r16 value; r14 is then narrowed to the r21 bits
    // outside it, while r12 keeps it for a later XOR with r32.
    state.r12 = state.r20 & state.r16;
    state.r14 = state.r20 & state.r16;
    state.r14 = state.r21 & ~state.r14;
    state.r8 = state.r21 & state.r16;
    // r11 becomes the r18 bits not in r16, e.g. r18=1110 and r16=0110 give 1000. Its complement
    // then masks r20 into r10, r6 and r1 (with r20=1011 each gets 0011), and only after those
    // reads is r11 itself replaced by that same value, so the replacement must stay last.
    state.r11 = state.r18 & ~state.r16;
    state.r10 = state.r20 & ~state.r11;
    state.r6 = state.r20 & ~state.r11;
    state.r6 = state.r17 ^ state.r6;
    state.r1 = state.r20 & ~state.r11;
    state.r1 = state.r16 ^ state.r1;
    state.r1 = state.r1 | state.r21;
    state.r11 = state.r20 & ~state.r11;
    // r5 was read only by the first r1 chain; from here it is a temporary, first for the r3 result
    // and then, overwritten again, for a masked r22 and r27 combination.
    state.r5 = state.r17 | state.r22;
    state.r5 = state.r23 ^ state.r5;
    state.r5 = state.r5 ^ state.r24;
    state.r3 = state.r25 & ~state.r17;
    state.r3 = state.r3 & state.r24;
    state.r3 = state.r23 ^ state.r3;
    state.r3 = state.r3 & ~state.r26;
    state.r3 = state.r5 ^ state.r3;
    state.r5 = state.r22 & ~state.r17;
    state.r5 = state.r27 ^ state.r5;
    state.r5 = state.r5 & state.r24;
    // r28 holds r17 OR r18 and feeds r29, r30, r31 and r19 before it is replaced by r19 XOR r21,
    // so every one of those reads must come first.
    state.r28 = state.r17 | state.r18;
    state.r29 = state.r20 & ~state.r28;
    state.r29 = state.r28 ^ state.r29;
    state.r29 = state.r21 & ~state.r29;
    state.r30 = state.r20 & state.r28;
    state.r30 = state.r17 ^ state.r30;
    state.r8 = state.r30 ^ state.r8;
    state.r8 = state.r24 | state.r8;
    state.r30 = state.r21 & state.r30;
    state.r31 = state.r28 | state.r21;
    state.r19 = state.r28 ^ state.r19;
    state.r28 = state.r19 ^ state.r21;
    // r32 is the r17 bits missing from r18 and is the base for several results: it updates r11,
    // r34 and r12, is masked by r20 for r19, and is finally replaced by its r20-masked form XORed
    // with r17 XOR r18.
    state.r32 = state.r17 & ~state.r18;
    state.r11 = state.r32 ^ state.r11;
    state.r11 = state.r11 & ~state.r21;
    state.r11 = state.r33 ^ state.r11;
    state.r34 = state.r32 ^ state.r20;
    state.r30 = state.r34 ^ state.r30;
    state.r34 = state.r32 & ~state.r21;
    state.r34 = state.r19 ^ state.r34;
    state.r34 = state.r24 | state.r34;
    state.r12 = state.r32 ^ state.r12;
    state.r19 = state.r20 & state.r32;
    state.r19 = state.r16 ^ state.r19;
    state.r19 = state.r21 & ~state.r19;
    state.r19 = state.r12 ^ state.r19;
    state.r19 = state.r19 & ~state.r24;
    // This is the last read of the r19 XOR r21 value held in r28; the step after next overwrites
    // r28 with r17 XOR r18.
    state.r19 = state.r28 ^ state.r19;
    state.r32 = state.r20 & state.r32;
    state.r28 = state.r17 ^ state.r18;
    state.r32 = state.r28 ^ state.r32;
    state.r1 = state.r32 ^ state.r1;
    state.r1 = state.r1 & ~state.r24;
    // r12 and r35 split r20 by r28, one taking the bits inside and one the bits outside, and each
    // is XORed with the old r16, which still holds r17 AND r18 until the r36 chain below replaces
    // it.
    state.r12 = state.r20 & state.r28;
    state.r12 = state.r16 ^ state.r12;
    state.r35 = state.r20 & ~state.r28;
    state.r35 = state.r16 ^ state.r35;
    // Replaces r16 with a chain over r36, r24, r26 and r17 that ends with the r37 bits outside it;
    // it has to follow all reads of the old r16 above.
    state.r16 = state.r36 & ~state.r17;
    state.r16 = state.r36 ^ state.r16;
    state.r16 = state.r16 & state.r24;
    state.r16 = state.r17 ^ state.r16;
    state.r16 = state.r16 & ~state.r26;
    state.r16 = state.r17 ^ state.r16;
    state.r16 = state.r37 & ~state.r16;
    // r38 is the r18 bits absent from r17; it is masked by r20 three times to the same value (into
    // r39 and twice into r35) and by r21 before being reused for an r62 mask further down.
    state.r38 = state.r18 & ~state.r17;
    state.r39 = state.r20 & state.r38;
    state.r40 = state.r21 & ~state.r39;
    state.r40 = state.r6 ^ state.r40;
    state.r40 = state.r24 | state.r40;
    state.r40 = state.r30 ^ state.r40;
    state.r39 = state.r21 & state.r39;
    state.r39 = state.r35 ^ state.r39;
    state.r35 = state.r20 & state.r38;
    state.r35 = state.r28 ^ state.r35;
    state.r14 = state.r35 ^ state.r14;
    state.r14 = state.r24 | state.r14;
    state.r35 = state.r20 & state.r38;
    state.r35 = state.r38 ^ state.r35;
    state.r35 = state.r21 & state.r35;
    state.r35 = state.r32 ^ state.r35;
    state.r34 = state.r35 ^ state.r34;
    // r41 gates the combined value, so only bits set in r41 carry through to the r40 XOR and then
    // into r42.
    state.r34 = state.r41 & state.r34;
    state.r34 = state.r40 ^ state.r34;
    // r42 is written only here; the updated word then masks or ORs into r43, r44, r34 and many
    // later combinations across the rest of the sequence.
    state.r42 = state.r34 ^ state.r42;
    state.r43 = state.r42 | state.r43;
    // Clears from r44 the bits set in r42; e.g. r44=1111 and r42=0101 leave 1010.
    state.r44 = state.r44 & ~state.r42;
    // Reads r45 in its entry form, before the r112 block further down replaces it.
    state.r34 = state.r42 | state.r45;
    state.r40 = state.r21 & state.r38;
    state.r40 = state.r33 ^ state.r40;
    state.r40 = state.r40 & ~state.r24;
    state.r40 = state.r39 ^ state.r40;
    state.r40 = state.r41 & ~state.r40;
    state.r40 = state.r19 ^ state.r40;
    // r46 is written only here and, together with r47 and r48, drives the next group: their AND,
    // AND-NOT, XOR and OR forms are combined with r50 into many of the words reused below.
    state.r46 = state.r40 ^ state.r46;
    state.r40 = state.r46 & state.r47;
    // r19 and r39 receive the same r40 AND NOT r48 value; r19 is later combined with r52 and r39
    // with r51.
    state.r19 = state.r40 & ~state.r48;
    state.r39 = state.r40 & ~state.r48;
    state.r49 = state.r40 ^ state.r49;
    // r40 switches from r46 AND r47 to r46 AND NOT r47; the earlier form must already have reached
    // r19, r39 and r49 above.
    state.r40 = state.r46 & ~state.r47;
    state.r33 = state.r40 & ~state.r48;
    state.r33 = state.r40 ^ state.r33;
    state.r35 = state.r40 ^ state.r48;
    // r32 keeps the r50 bits outside r35 and r28 the bits inside it, so the two split r50 between
    // them before r28 is XORed with r49.
    state.r32 = state.r50 & ~state.r35;
    state.r28 = state.r50 & state.r35;
    state.r28 = state.r49 ^ state.r28;
    state.r40 = state.r40 & state.r50;
    state.r40 = state.r33 ^ state.r40;
    state.r33 = state.r47 ^ state.r46;
    state.r49 = state.r33 & ~state.r50;
    state.r51 = state.r33 ^ state.r51;
    state.r30 = state.r50 & state.r51;
    state.r6 = state.r50 & ~state.r51;
    state.r6 = state.r46 ^ state.r6;
    // r52 is r47 OR r46; removing r46 again leaves r53 as the r47 bits outside r46, e.g. r47=0110
    // and r46=0011 give r52=0111 and r53=0100.
    state.r52 = state.r47 | state.r46;
    state.r53 = state.r52 & ~state.r46;
    state.r54 = state.r50 | state.r53;
    state.r54 = state.r35 ^ state.r54;
    // r55 is folded with r53 and masked by r50 twice, once into r53, replacing it, and once into
    // itself, so r53 must be rebuilt from r55 before r55 is masked.
    state.r55 = state.r53 ^ state.r55;
    state.r53 = state.r55 & state.r50;
    state.r53 = state.r46 ^ state.r53;
    state.r55 = state.r55 & state.r50;
    state.r19 = state.r52 ^ state.r19;
    state.r55 = state.r19 ^ state.r55;
    state.r56 = state.r52 ^ state.r56;
    state.r56 = state.r56 & ~state.r50;
    state.r19 = state.r46 & ~state.r48;
    state.r19 = state.r47 ^ state.r19;
    state.r19 = state.r19 & ~state.r50;
    state.r19 = state.r51 ^ state.r19;
    state.r51 = state.r47 & ~state.r46;
    state.r39 = state.r51 ^ state.r39;
    state.r32 = state.r39 ^ state.r32;
    state.r39 = state.r51 & ~state.r48;
    state.r39 = state.r52 ^ state.r39;
    state.r30 = state.r39 ^ state.r30;
    state.r49 = state.r39 ^ state.r49;
    state.r51 = state.r51 & ~state.r48;
    state.r51 = state.r46 ^ state.r51;
    state.r57 = state.r51 ^ state.r57;
    state.r51 = state.r46 ^ state.r48;
    state.r51 = state.r50 | state.r51;
    state.r51 = state.r33 ^ state.r51;
    // r10 still holds the r20 AND NOT r11 value from the early r11 mask; it is combined with r38,
    // masked by r21 and XORed with r12 before being folded into r1.
    state.r10 = state.r38 ^ state.r10;
    state.r10 = state.r21 & state.r10;
    state.r10 = state.r12 ^ state.r10;
    state.r1 = state.r10 ^ state.r1;
    // These three steps select per bit between r58 and r17: where r24 is set the AND-NOT clears
    // the XOR and r58 comes back, elsewhere the two r58 copies cancel and r17 remains, e.g.
    // r58=1100, r17=1010, r24=0110 give 1010 then 1000 then 0100. r58 is read in its entry form
    // before being overwritten.
    state.r10 = state.r58 ^ state.r17;
    state.r10 = state.r10 & ~state.r24;
    state.r10 = state.r58 ^ state.r10;
    state.r10 = state.r26 | state.r10;
    state.r58 = state.r36 & ~state.r17;
    state.r59 = state.r58 ^ state.r59;
    state.r59 = state.r26 | state.r59;
    state.r12 = state.r58 & state.r24;
    state.r12 = state.r23 ^ state.r12;
    state.r12 = state.r26 | state.r12;
    state.r12 = state.r58 ^ state.r12;
    state.r12 = state.r37 & state.r12;
    state.r12 = state.r3 ^ state.r12;
    // r60 is read here in its entry form and XORed into the r12 result; from the next step on, r12
    // serves as the mask for a long group built with r61, r62 and r64.
    state.r12 = state.r12 ^ state.r60;
    state.r55 = state.r55 & ~state.r12;
    state.r55 = state.r49 ^ state.r55;
    // r49 starts as the r12 bits outside r61; its r62-masked form goes to r3 and its XOR with r62
    // into r63, after which r49 is replaced by r61 OR r12.
    state.r49 = state.r12 & ~state.r61;
    state.r3 = state.r62 & state.r49;
    state.r49 = state.r49 ^ state.r62;
    state.r63 = state.r49 ^ state.r63;
    state.r57 = state.r57 | state.r12;
    state.r49 = state.r61 | state.r12;
    state.r58 = state.r62 & ~state.r49;
    state.r58 = state.r12 ^ state.r58;
    state.r58 = state.r58 & state.r64;
    // r23 and r38 split r62 by the new r49, one keeping the bits inside and one the bits outside;
    // from here r38 no longer holds the r18 AND NOT r17 value.
    state.r23 = state.r62 & state.r49;
    state.r38 = state.r62 & ~state.r49;
    state.r33 = state.r64 & ~state.r38;
    state.r33 = state.r65 ^ state.r33;
    // r65 was read as an input one step earlier and is now overwritten with the r49 bits outside
    // r12, which equal the r61 bits outside r12; e.g. r61=0101 and r12=0011 give r49=0111 and
    // r65=0100.
    state.r65 = state.r49 & ~state.r12;
    state.r39 = state.r49 ^ state.r62;
    state.r52 = state.r64 | state.r39;
    state.r66 = state.r49 ^ state.r66;
    state.r58 = state.r66 ^ state.r58;
    state.r66 = state.r12 & state.r61;
    state.r35 = state.r64 | state.r66;
    state.r67 = state.r66 ^ state.r62;
    state.r67 = state.r67 ^ state.r64;
    state.r68 = state.r12 & ~state.r66;
    state.r3 = state.r68 ^ state.r3;
    state.r69 = state.r68 ^ state.r69;
    state.r69 = state.r64 | state.r69;
    state.r69 = state.r62 ^ state.r69;
    state.r70 = state.r68 ^ state.r70;
    state.r68 = state.r64 & ~state.r70;
    // r71 is r61 XOR r12; it is masked by r62 twice into r72 and r70 and then replaced by the r62
    // bits outside it.
    state.r71 = state.r61 ^ state.r12;
    state.r23 = state.r71 ^ state.r23;
    state.r23 = state.r64 | state.r23;
    state.r72 = state.r62 & state.r71;
    state.r72 = state.r66 ^ state.r72;
    state.r72 = state.r72 & ~state.r64;
    state.r72 = state.r70 ^ state.r72;
    state.r70 = state.r62 & state.r71;
    state.r70 = state.r65 ^ state.r70;
    state.r70 = state.r64 & ~state.r70;
    state.r71 = state.r62 & ~state.r71;
    state.r71 = state.r49 ^ state.r71;
    state.r71 = state.r64 | state.r71;
    state.r71 = state.r38 ^ state.r71;
    // r73 is updated with r12 and then folded into both r23 and r74.
    state.r73 = state.r12 ^ state.r73;
    state.r23 = state.r73 ^ state.r23;
    state.r74 = state.r73 ^ state.r74;
    // r53 ORs in r12 here, while r32, r6 and r30 below instead keep only their bits outside r12
    // before each takes an XOR.
    state.r53 = state.r12 | state.r53;
    state.r53 = state.r40 ^ state.r53;
    state.r40 = state.r64 & ~state.r12;
    state.r40 = state.r3 ^ state.r40;
    state.r32 = state.r32 & ~state.r12;
    state.r32 = state.r28 ^ state.r32;
    state.r6 = state.r6 & ~state.r12;
    state.r6 = state.r51 ^ state.r6;
    state.r51 = state.r62 & ~state.r12;
    state.r51 = state.r12 ^ state.r51;
    state.r70 = state.r51 ^ state.r70;
    state.r51 = state.r64 | state.r51;
    state.r30 = state.r30 & ~state.r12;
    state.r30 = state.r19 ^ state.r30;
    state.r56 = state.r12 | state.r56;
    state.r56 = state.r54 ^ state.r56;
    // r54 is reused as a temporary; r27 is read in its entry form before the next step overwrites
    // it with the r24-masked r54.
    state.r54 = state.r75 & ~state.r17;
    state.r54 = state.r27 ^ state.r54;
    state.r27 = state.r54 & state.r24;
    state.r76 = state.r54 ^ state.r76;
    state.r54 = state.r25 & ~state.r17;
    state.r54 = state.r22 ^ state.r54;
    state.r27 = state.r54 ^ state.r27;
    state.r27 = state.r26 | state.r27;
    state.r75 = state.r75 & ~state.r17;
    state.r75 = state.r25 ^ state.r75;
    state.r75 = state.r75 & state.r24;
    // r22 takes r17 XOR r20 while r20 still has its entry value; r20 is only replaced after the
    // r87 combination further down.
    state.r22 = state.r17 ^ state.r20;
    state.r31 = state.r22 ^ state.r31;
    state.r14 = state.r31 ^ state.r14;
    state.r29 = state.r22 ^ state.r29;
    state.r8 = state.r29 ^ state.r8;
    state.r8 = state.r41 & ~state.r8;
    state.r8 = state.r1 ^ state.r8;
    // r77 is updated here and later clears bits of r22 near the end of the method.
    state.r77 = state.r8 ^ state.r77;
    // r17 OR r36 is computed into r8 and a few steps later into r75, combined first with r78 and
    // then with r79.
    state.r8 = state.r17 | state.r36;
    state.r8 = state.r78 ^ state.r8;
    state.r5 = state.r8 ^ state.r5;
    state.r75 = state.r8 ^ state.r75;
    state.r27 = state.r75 ^ state.r27;
    state.r75 = state.r17 | state.r36;
    state.r75 = state.r79 ^ state.r75;
    state.r75 = state.r75 & ~state.r24;
    state.r75 = state.r26 | state.r75;
    state.r75 = state.r5 ^ state.r75;
    state.r75 = state.r37 & ~state.r75;
    state.r5 = state.r17 | state.r25;
    state.r5 = state.r24 & state.r5;
    state.r5 = state.r54 ^ state.r5;
    state.r10 = state.r5 ^ state.r10;
    state.r16 = state.r10 ^ state.r16;
    // r80 is written only here; the following steps combine it with r7, r81, r83, r86, r89 and r88
    // in AND, AND-NOT and OR forms.
    state.r80 = state.r16 ^ state.r80;
    state.r16 = state.r7 ^ state.r80;
    state.r81 = state.r80 | state.r81;
    state.r81 = state.r82 ^ state.r81;
    // r82 keeps the r81 bits outside r42 and r81 then keeps the r42 bits outside r81, so r81 must
    // be read into r82 before it is overwritten.
    state.r82 = state.r81 & ~state.r42;
    state.r81 = state.r42 & ~state.r81;
    state.r83 = state.r83 & ~state.r80;
    state.r83 = state.r84 ^ state.r83;
    state.r82 = state.r83 ^ state.r82;
    // r2 receives its only new value here; earlier steps read its entry value and later ones, such
    // as the r134 pairings, read this one.
    state.r2 = state.r82 ^ state.r2;
    state.r81 = state.r83 ^ state.r81;
    state.r85 = state.r81 ^ state.r85;
    state.r86 = state.r86 & ~state.r80;
    state.r86 = state.r87 ^ state.r86;
    state.r87 = state.r86 & ~state.r42;
    state.r86 = state.r42 & ~state.r86;
    state.r81 = state.r7 & ~state.r80;
    // r83 and r82 receive the same r81 AND NOT r88 value; they are later combined with different
    // words.
    state.r83 = state.r81 & ~state.r88;
    state.r82 = state.r81 & ~state.r88;
    state.r84 = state.r7 & state.r80;
    state.r10 = state.r80 & ~state.r84;
    state.r5 = state.r88 | state.r10;
    // The OR with r7 followed by AND-NOT r80 leaves exactly the r7 bits not in r80; e.g. r80=1010
    // and r7=0110 give 1110 and then 0100.
    state.r54 = state.r80 | state.r7;
    state.r54 = state.r54 & ~state.r80;
    state.r89 = state.r80 | state.r89;
    state.r89 = state.r90 ^ state.r89;
    state.r87 = state.r89 ^ state.r87;
    // r20 is replaced here, after every read of its entry value; no later step in this method
    // reads the updated word, which stays in the shared state.
    state.r20 = state.r87 ^ state.r20;
    state.r86 = state.r89 ^ state.r86;
    state.r91 = state.r86 ^ state.r91;
    state.r86 = state.r80 & ~state.r7;
    state.r92 = state.r17 ^ state.r92;
    state.r93 = state.r92 ^ state.r93;
    state.r93 = state.r93 & ~state.r24;
    state.r93 = state.r11 ^ state.r93;
    state.r93 = state.r41 & state.r93;
    state.r93 = state.r14 ^ state.r93;
    // r94 is written only here and is the main mask for the next group, paired with r95, r96 and
    // r98 and gated by r100 and r101.
    state.r94 = state.r93 ^ state.r94;
    state.r93 = state.r95 | state.r94;
    // Identical masks go into separate words here and below: r96 AND NOT r94 into r14, r11, r31,
    // r99 and r3, and r96 AND r94 into r92, r22 and r89, each copy then going through a different
    // chain.
    state.r14 = state.r96 & ~state.r94;
    state.r11 = state.r96 & ~state.r94;
    state.r92 = state.r96 & state.r94;
    state.r92 = state.r95 & ~state.r92;
    state.r97 = state.r94 ^ state.r97;
    // r89 is the r94 bits outside r98; r87 takes r96 AND r89, while r90 and r78 take the r94 and
    // r96 bits outside it. For r90 this is r94 AND r98, e.g. r94=1100 and r98=1010 give r89=0100
    // and r90=1000.
    state.r89 = state.r94 & ~state.r98;
    state.r87 = state.r96 & state.r89;
    state.r90 = state.r94 & ~state.r89;
    state.r8 = state.r95 & ~state.r90;
    state.r78 = state.r96 & ~state.r89;
    state.r78 = state.r89 ^ state.r78;
    state.r1 = state.r94 & state.r98;
    state.r29 = state.r1 ^ state.r96;
    state.r93 = state.r29 ^ state.r93;
    state.r29 = state.r29 & state.r95;
    state.r22 = state.r96 & state.r94;
    state.r31 = state.r96 & ~state.r94;
    state.r31 = state.r31 & state.r95;
    state.r31 = state.r99 ^ state.r31;
    state.r31 = state.r100 & ~state.r31;
    state.r99 = state.r96 & ~state.r94;
    state.r99 = state.r89 ^ state.r99;
    state.r89 = state.r96 & state.r94;
    state.r89 = state.r1 ^ state.r89;
    state.r19 = state.r89 & state.r95;
    state.r28 = state.r89 & ~state.r95;
    state.r28 = state.r89 ^ state.r28;
    state.r28 = state.r100 & state.r28;
    state.r28 = state.r101 | state.r28;
    state.r89 = state.r96 & state.r94;
    state.r3 = state.r96 & ~state.r94;
    state.r3 = state.r1 ^ state.r3;
    state.r3 = state.r3 & state.r95;
    state.r3 = state.r97 ^ state.r3;
    state.r3 = state.r100 & state.r3;
    // r97 is replaced with r98 XOR r94 only after its earlier r94 XOR r97 value has gone into r3.
    state.r97 = state.r98 ^ state.r94;
    state.r89 = state.r97 ^ state.r89;
    state.r89 = state.r89 & ~state.r95;
    state.r89 = state.r99 ^ state.r89;
    state.r1 = state.r96 & ~state.r97;
    state.r1 = state.r1 & state.r95;
    state.r14 = state.r97 ^ state.r14;
    state.r19 = state.r14 ^ state.r19;
    state.r19 = state.r100 & state.r19;
    state.r19 = state.r93 ^ state.r19;
    state.r29 = state.r97 ^ state.r29;
    state.r102 = state.r29 ^ state.r102;
    state.r29 = state.r94 & ~state.r84;
    // r97 is replaced again, now with the r98 bits outside r94; the XOR form is still carried in
    // r89, r14 and r29.
    state.r97 = state.r98 & ~state.r94;
    state.r93 = state.r95 & ~state.r97;
    state.r93 = state.r99 ^ state.r93;
    state.r93 = state.r100 & state.r93;
    state.r11 = state.r97 ^ state.r11;
    state.r99 = state.r95 & ~state.r11;
    state.r99 = state.r90 ^ state.r99;
    state.r93 = state.r99 ^ state.r93;
    state.r93 = state.r93 & ~state.r101;
    state.r93 = state.r19 ^ state.r93;
    // r103 is updated here and later masks r54, r99, r122, r49 and other words in many AND and
    // AND-NOT steps.
    state.r103 = state.r93 ^ state.r103;
    state.r11 = state.r95 & ~state.r11;
    state.r11 = state.r78 ^ state.r11;
    state.r31 = state.r11 ^ state.r31;
    state.r11 = state.r97 | state.r94;
    state.r22 = state.r11 ^ state.r22;
    state.r92 = state.r22 ^ state.r92;
    state.r92 = state.r100 & state.r92;
    state.r92 = state.r8 ^ state.r92;
    state.r92 = state.r92 | state.r101;
    state.r92 = state.r102 ^ state.r92;
    state.r92 = state.r92 ^ state.r104;
    state.r87 = state.r11 ^ state.r87;
    state.r1 = state.r87 ^ state.r1;
    state.r3 = state.r1 ^ state.r3;
    state.r3 = state.r3 & ~state.r101;
    state.r3 = state.r31 ^ state.r3;
    // r21 is replaced here; its entry value fed the early r20 and r28 combinations, while the new
    // value is what the r18 masks near the end read.
    state.r21 = state.r3 ^ state.r21;
    state.r3 = state.r96 & state.r97;
    state.r3 = state.r97 ^ state.r3;
    state.r3 = state.r100 & ~state.r3;
    state.r3 = state.r89 ^ state.r3;
    state.r28 = state.r3 ^ state.r28;
    state.r105 = state.r28 ^ state.r105;
    state.r25 = state.r25 & ~state.r17;
    state.r25 = state.r36 ^ state.r25;
    state.r25 = state.r25 & state.r24;
    state.r25 = state.r26 | state.r25;
    state.r25 = state.r76 ^ state.r25;
    state.r75 = state.r25 ^ state.r75;
    // r106 is written only here and later ORs into or masks many of the r101, r117 and r95
    // combinations.
    state.r106 = state.r75 ^ state.r106;
    state.r107 = state.r107 & ~state.r106;
    state.r108 = state.r106 & ~state.r108;
    state.r75 = state.r17 | state.r36;
    state.r75 = state.r24 & ~state.r75;
    state.r59 = state.r75 ^ state.r59;
    state.r59 = state.r37 & state.r59;
    state.r59 = state.r27 ^ state.r59;
    state.r109 = state.r59 ^ state.r109;
    state.r110 = state.r109 ^ state.r110;
    // From here r109, r111 and r112 are combined in their AND, AND-NOT, OR and XOR forms, with r42
    // masking or ORing into most results.
    state.r59 = state.r111 | state.r109;
    state.r27 = state.r112 | state.r59;
    state.r27 = state.r42 | state.r27;
    state.r59 = state.r112 | state.r59;
    // r75 becomes the r109 bits outside r111, e.g. r109=1101 and r111=0100 give 1001; it is read
    // repeatedly before being replaced by the opposite difference, r111 AND NOT r109.
    state.r75 = state.r109 & ~state.r111;
    state.r25 = state.r75 & ~state.r112;
    state.r76 = state.r75 & ~state.r42;
    state.r28 = state.r75 ^ state.r112;
    state.r28 = state.r28 ^ state.r42;
    state.r3 = state.r109 & ~state.r75;
    state.r89 = state.r42 | state.r3;
    state.r89 = state.r109 ^ state.r89;
    state.r97 = state.r3 ^ state.r112;
    state.r97 = state.r97 & ~state.r42;
    state.r97 = state.r45 ^ state.r97;
    state.r59 = state.r3 ^ state.r59;
    state.r59 = state.r59 & ~state.r42;
    state.r59 = state.r109 ^ state.r59;
    // r3 takes the same r75 AND NOT r112 value already placed in r25, and it is later XORed with
    // r31.
    state.r3 = state.r75 & ~state.r112;
    // r45 becomes r112 OR r75, which is folded into r44, and is then replaced at once by r109 AND
    // NOT r112.
    state.r45 = state.r112 | state.r75;
    state.r44 = state.r45 ^ state.r44;
    state.r45 = state.r109 & ~state.r112;
    state.r31 = state.r109 & state.r111;
    state.r1 = state.r111 ^ state.r109;
    state.r87 = state.r1 & ~state.r112;
    state.r87 = state.r31 ^ state.r87;
    state.r43 = state.r87 ^ state.r43;
    state.r87 = state.r1 & ~state.r112;
    state.r87 = state.r75 ^ state.r87;
    state.r45 = state.r1 ^ state.r45;
    state.r45 = state.r42 | state.r45;
    state.r75 = state.r111 & ~state.r109;
    state.r31 = state.r112 | state.r75;
    state.r31 = state.r1 ^ state.r31;
    state.r45 = state.r31 ^ state.r45;
    state.r31 = state.r112 | state.r75;
    state.r31 = state.r111 ^ state.r31;
    state.r11 = state.r42 | state.r31;
    state.r76 = state.r31 ^ state.r76;
    state.r31 = state.r75 | state.r109;
    // r31 AND NOT r112 is recomputed into r102 three times, and each copy is finished differently:
    // into r34 and r27, with r109 into r11, and with r1 under an r42 OR.
    state.r102 = state.r31 & ~state.r112;
    state.r34 = state.r102 ^ state.r34;
    state.r27 = state.r102 ^ state.r27;
    state.r102 = state.r31 & ~state.r112;
    state.r102 = state.r109 ^ state.r102;
    state.r11 = state.r102 ^ state.r11;
    state.r102 = state.r31 & ~state.r112;
    state.r102 = state.r1 ^ state.r102;
    state.r102 = state.r42 | state.r102;
    state.r3 = state.r31 ^ state.r3;
    state.r102 = state.r3 ^ state.r102;
    state.r3 = state.r75 & ~state.r112;
    state.r3 = state.r1 ^ state.r3;
    state.r3 = state.r42 | state.r3;
    state.r3 = state.r110 ^ state.r3;
    state.r25 = state.r75 ^ state.r25;
    state.r25 = state.r25 ^ state.r42;
    // r113 and r115 enter as inputs and are narrowed in turn: r113 keeps the r114 bits outside it,
    // r115 the new r113 bits outside r115, and r115 then the r60 bits outside that.
    state.r113 = state.r114 & ~state.r113;
    state.r115 = state.r113 & ~state.r115;
    state.r115 = state.r60 & ~state.r115;
    state.r116 = state.r115 ^ state.r116;
    state.r116 = state.r116 | state.r117;
    state.r116 = state.r118 ^ state.r116;
    // r119 is updated here and then masks the r120 to r129 words, with r121 and r104 acting as OR
    // or AND-NOT masks on the results.
    state.r119 = state.r116 ^ state.r119;
    state.r116 = state.r119 & ~state.r120;
    state.r116 = state.r116 & ~state.r121;
    state.r118 = state.r119 & state.r122;
    state.r118 = state.r123 ^ state.r118;
    state.r115 = state.r122 ^ state.r119;
    state.r60 = state.r119 & ~state.r124;
    state.r60 = state.r124 ^ state.r60;
    state.r60 = state.r60 | state.r121;
    state.r113 = state.r119 & state.r122;
    state.r113 = state.r125 ^ state.r113;
    state.r125 = state.r119 & ~state.r126;
    state.r125 = state.r124 ^ state.r125;
    state.r114 = state.r125 | state.r121;
    state.r114 = state.r115 ^ state.r114;
    state.r125 = state.r125 | state.r121;
    state.r125 = state.r113 ^ state.r125;
    state.r125 = state.r104 | state.r125;
    state.r113 = state.r119 & ~state.r123;
    state.r113 = state.r127 ^ state.r113;
    state.r60 = state.r113 ^ state.r60;
    state.r128 = state.r119 & state.r128;
    state.r128 = state.r121 | state.r128;
    state.r113 = state.r119 & ~state.r122;
    state.r113 = state.r126 ^ state.r113;
    state.r128 = state.r113 ^ state.r128;
    state.r125 = state.r128 ^ state.r125;
    // r129 keeps only its r119-masked form, which is XORed with r120 and folded into r116.
    state.r129 = state.r119 & ~state.r129;
    state.r129 = state.r120 ^ state.r129;
    state.r116 = state.r129 ^ state.r116;
    state.r129 = state.r119 & ~state.r126;
    state.r129 = state.r129 & ~state.r121;
    state.r129 = state.r118 ^ state.r129;
    state.r129 = state.r129 & ~state.r104;
    state.r129 = state.r114 ^ state.r129;
    state.r126 = state.r119 & state.r126;
    state.r126 = state.r124 ^ state.r126;
    state.r130 = state.r126 ^ state.r130;
    state.r130 = state.r104 | state.r130;
    state.r130 = state.r60 ^ state.r130;
    state.r60 = state.r131 & ~state.r130;
    state.r60 = state.r125 ^ state.r60;
    // r117 is updated here and is then the central mask of the next group, paired with r95 and
    // r101 and masked by r106 and r132.
    state.r117 = state.r60 ^ state.r117;
    state.r60 = state.r95 & ~state.r117;
    // r124 becomes a temporary from here; its entry value was read only in the r119 group above.
    state.r124 = state.r101 & ~state.r60;
    state.r114 = state.r60 ^ state.r101;
    state.r114 = state.r114 & ~state.r106;
    state.r118 = state.r101 & state.r60;
    state.r118 = state.r118 & ~state.r106;
    state.r118 = state.r60 ^ state.r118;
    state.r120 = state.r95 & ~state.r60;
    state.r128 = state.r101 & ~state.r120;
    state.r128 = state.r120 ^ state.r128;
    state.r120 = state.r101 & ~state.r120;
    state.r120 = state.r106 | state.r120;
    state.r113 = state.r101 & ~state.r60;
    state.r127 = state.r117 ^ state.r95;
    state.r115 = state.r101 & state.r127;
    state.r115 = state.r60 ^ state.r115;
    state.r110 = state.r101 & state.r127;
    state.r1 = state.r127 ^ state.r101;
    state.r1 = state.r1 & ~state.r106;
    state.r124 = state.r127 ^ state.r124;
    state.r120 = state.r124 ^ state.r120;
    state.r127 = state.r101 & ~state.r127;
    state.r127 = state.r60 ^ state.r127;
    state.r107 = state.r127 ^ state.r107;
    state.r107 = state.r132 & ~state.r107;
    state.r127 = state.r117 & state.r95;
    state.r127 = state.r101 & state.r127;
    state.r127 = state.r95 ^ state.r127;
    state.r127 = state.r106 | state.r127;
    state.r60 = state.r101 & ~state.r117;
    state.r127 = state.r60 ^ state.r127;
    state.r53 = state.r117 & ~state.r53;
    state.r53 = state.r6 ^ state.r53;
    // r119 receives a second update after the group that used it as a mask; the new value is what
    // the later r122 AND step reads.
    state.r119 = state.r53 ^ state.r119;
    state.r55 = state.r55 & ~state.r117;
    state.r55 = state.r56 ^ state.r55;
    // r17 changes here for the second time; every read since its early r16 update used that older
    // value, while the r36 and r79 combinations below read this one.
    state.r17 = state.r55 ^ state.r17;
    state.r55 = state.r117 | state.r95;
    state.r133 = state.r55 ^ state.r133;
    state.r53 = state.r106 & ~state.r133;
    state.r53 = state.r128 ^ state.r53;
    state.r53 = state.r132 & ~state.r53;
    state.r133 = state.r106 | state.r133;
    state.r6 = state.r106 & ~state.r55;
    state.r6 = state.r124 ^ state.r6;
    state.r6 = state.r132 & state.r6;
    state.r124 = state.r101 & state.r117;
    state.r30 = state.r117 & ~state.r30;
    state.r30 = state.r56 ^ state.r30;
    // r134 is updated, then paired with r2 in each basic form: XOR into r56, AND into r60, the two
    // one-sided differences into r31 and r22, and OR into r78. r8, built as r134 OR (r2 AND NOT
    // r134), holds the same bits as that OR.
    state.r134 = state.r30 ^ state.r134;
    state.r30 = state.r103 & state.r134;
    state.r56 = state.r2 ^ state.r134;
    state.r60 = state.r2 & state.r134;
    state.r31 = state.r2 & ~state.r134;
    state.r8 = state.r134 | state.r31;
    state.r22 = state.r134 & ~state.r2;
    state.r78 = state.r134 | state.r2;
    state.r93 = state.r101 & ~state.r117;
    state.r93 = state.r117 ^ state.r93;
    state.r19 = state.r93 & ~state.r106;
    state.r57 = state.r117 & state.r57;
    state.r57 = state.r32 ^ state.r57;
    state.r136 = state.r57 ^ state.r136;
    state.r135 = state.r117 ^ state.r135;
    state.r108 = state.r135 ^ state.r108;
    state.r1 = state.r135 ^ state.r1;
    state.r1 = state.r132 & state.r1;
    state.r1 = state.r108 ^ state.r1;
    state.r108 = state.r117 & ~state.r95;
    state.r110 = state.r108 ^ state.r110;
    state.r114 = state.r110 ^ state.r114;
    state.r107 = state.r114 ^ state.r107;
    state.r137 = state.r108 ^ state.r137;
    state.r137 = state.r137 & ~state.r106;
    state.r137 = state.r115 ^ state.r137;
    state.r137 = state.r132 & state.r137;
    state.r137 = state.r118 ^ state.r137;
    state.r137 = state.r50 | state.r137;
    state.r124 = state.r108 ^ state.r124;
    state.r124 = state.r132 & ~state.r124;
    state.r124 = state.r120 ^ state.r124;
    state.r137 = state.r124 ^ state.r137;
    state.r138 = state.r137 ^ state.r138;
    state.r137 = state.r101 & state.r108;
    state.r137 = state.r108 ^ state.r137;
    state.r137 = state.r137 & ~state.r106;
    state.r137 = state.r55 ^ state.r137;
    state.r53 = state.r137 ^ state.r53;
    state.r53 = state.r53 & ~state.r50;
    state.r53 = state.r107 ^ state.r53;
    state.r53 = state.r53 ^ state.r131;
    state.r113 = state.r108 ^ state.r113;
    state.r19 = state.r113 ^ state.r19;
    state.r6 = state.r19 ^ state.r6;
    state.r108 = state.r95 | state.r108;
    state.r19 = state.r108 ^ state.r101;
    state.r19 = state.r19 & ~state.r106;
    state.r19 = state.r93 ^ state.r19;
    state.r19 = state.r132 & ~state.r19;
    state.r19 = state.r127 ^ state.r19;
    state.r19 = state.r50 | state.r19;
    state.r19 = state.r1 ^ state.r19;
    // r36 is updated here; the following steps and the later r79 and r26 combinations read the new
    // value.
    state.r36 = state.r19 ^ state.r36;
    // OR then XOR with r36 leaves the r17 bits outside r36, e.g. r17=0110 and r36=0011 give 0111
    // and then 0100; r1, r93 and r107 below all receive the mirror value r36 AND NOT r17.
    state.r19 = state.r17 | state.r36;
    state.r19 = state.r36 ^ state.r19;
    state.r1 = state.r36 & ~state.r17;
    state.r127 = state.r36 & ~state.r92;
    state.r93 = state.r36 & ~state.r17;
    state.r113 = state.r17 | state.r36;
    state.r107 = state.r36 & ~state.r17;
    state.r108 = state.r101 & state.r108;
    state.r108 = state.r55 ^ state.r108;
    state.r133 = state.r108 ^ state.r133;
    state.r133 = state.r132 & state.r133;
    state.r108 = state.r106 | state.r108;
    state.r108 = state.r128 ^ state.r108;
    state.r133 = state.r108 ^ state.r133;
    state.r133 = state.r133 & ~state.r50;
    state.r133 = state.r6 ^ state.r133;
    // r13 is replaced here; its entry value was only the early r12 mask, and the new value masks
    // the r9 and r4 combinations below.
    state.r13 = state.r133 ^ state.r13;
    state.r130 = state.r130 & ~state.r131;
    state.r130 = state.r125 ^ state.r130;
    // r139 is written only here and then combined with r80, r84, r86, r16, r7 and r10, mostly
    // masked by r88 and r94.
    state.r139 = state.r130 ^ state.r139;
    state.r130 = state.r80 ^ state.r139;
    state.r130 = state.r130 & ~state.r88;
    state.r125 = state.r139 & state.r84;
    state.r125 = state.r125 & ~state.r88;
    state.r133 = state.r139 & state.r86;
    state.r133 = state.r16 ^ state.r133;
    state.r133 = state.r133 & ~state.r88;
    state.r6 = state.r139 & state.r16;
    state.r6 = state.r16 ^ state.r6;
    state.r108 = state.r139 & ~state.r80;
    state.r108 = state.r108 & state.r88;
    state.r128 = state.r139 & ~state.r7;
    state.r83 = state.r128 ^ state.r83;
    state.r83 = state.r94 & state.r83;
    state.r128 = state.r139 & ~state.r7;
    state.r128 = state.r10 ^ state.r128;
    state.r133 = state.r128 ^ state.r133;
    state.r83 = state.r133 ^ state.r83;
    state.r83 = state.r83 | state.r100;
    state.r133 = state.r81 ^ state.r139;
    state.r133 = state.r133 ^ state.r88;
    state.r128 = state.r139 & ~state.r80;
    state.r128 = state.r80 ^ state.r128;
    state.r55 = state.r128 & ~state.r88;
    state.r55 = state.r16 ^ state.r55;
    state.r128 = state.r88 | state.r128;
    state.r128 = state.r139 ^ state.r128;
    state.r128 = state.r94 & state.r128;
    state.r128 = state.r55 ^ state.r128;
    state.r83 = state.r128 ^ state.r83;
    // r9 is replaced here; only the early r8 OR read its entry value. The new value is combined
    // with r85, r31, r56 and r22, and later with the r4 words.
    state.r9 = state.r83 ^ state.r9;
    state.r83 = state.r9 & ~state.r85;
    state.r128 = state.r9 & ~state.r85;
    state.r55 = state.r31 & state.r9;
    state.r55 = state.r13 | state.r55;
    state.r137 = state.r9 & ~state.r85;
    state.r137 = state.r9 ^ state.r137;
    state.r124 = state.r56 & ~state.r9;
    state.r120 = state.r9 & ~state.r22;
    state.r120 = state.r120 & ~state.r13;
    state.r118 = state.r139 & ~state.r80;
    state.r118 = state.r84 ^ state.r118;
    state.r82 = state.r118 ^ state.r82;
    state.r82 = state.r94 & state.r82;
    state.r118 = state.r139 & state.r84;
    state.r118 = state.r16 ^ state.r118;
    state.r115 = state.r139 & state.r7;
    state.r108 = state.r115 ^ state.r108;
    state.r108 = state.r94 & state.r108;
    state.r108 = state.r125 ^ state.r108;
    state.r108 = state.r100 | state.r108;
    state.r115 = state.r88 | state.r115;
    state.r115 = state.r6 ^ state.r115;
    state.r82 = state.r115 ^ state.r82;
    state.r81 = state.r139 & state.r81;
    state.r81 = state.r80 ^ state.r81;
    state.r5 = state.r81 ^ state.r5;
    state.r5 = state.r94 & ~state.r5;
    state.r86 = state.r86 ^ state.r139;
    state.r81 = state.r139 & ~state.r84;
    state.r81 = state.r54 ^ state.r81;
    state.r81 = state.r88 & ~state.r81;
    state.r81 = state.r118 ^ state.r81;
    state.r29 = state.r81 ^ state.r29;
    state.r108 = state.r29 ^ state.r108;
    // r122 is updated and immediately masked with r119, then paired with r134 and r103 in the
    // group that follows.
    state.r122 = state.r108 ^ state.r122;
    state.r108 = state.r119 & state.r122;
    state.r29 = state.r122 & state.r134;
    state.r81 = state.r103 & state.r29;
    state.r30 = state.r29 ^ state.r30;
    // r54 holds the r122 bits outside r134 and is read by several steps before the r103 AND NOT
    // r54 step replaces it, so that replacement has to stay last.
    state.r54 = state.r122 & ~state.r134;
    state.r115 = state.r122 & ~state.r54;
    state.r6 = state.r103 & ~state.r115;
    state.r125 = state.r103 & ~state.r54;
    state.r114 = state.r103 & state.r54;
    state.r110 = state.r103 & state.r54;
    state.r135 = state.r103 & state.r54;
    state.r135 = state.r134 ^ state.r135;
    state.r81 = state.r54 ^ state.r81;
    state.r57 = state.r103 & state.r54;
    state.r54 = state.r103 & ~state.r54;
    state.r54 = state.r134 ^ state.r54;
    state.r32 = state.r103 & ~state.r122;
    state.r32 = state.r122 ^ state.r32;
    state.r99 = state.r134 ^ state.r122;
    state.r125 = state.r99 ^ state.r125;
    state.r90 = state.r103 & ~state.r99;
    state.r90 = state.r29 ^ state.r90;
    state.r29 = state.r103 & state.r99;
    state.r29 = state.r115 ^ state.r29;
    // r115 is reused three times in this group: first r122 AND NOT r54, then r134 OR r122, then
    // r134 AND NOT r122.
    state.r115 = state.r134 | state.r122;
    state.r57 = state.r115 ^ state.r57;
    state.r6 = state.r115 ^ state.r6;
    state.r14 = state.r103 & ~state.r122;
    state.r14 = state.r99 ^ state.r14;
    state.r73 = state.r103 & ~state.r122;
    state.r73 = state.r115 ^ state.r73;
    state.r115 = state.r134 & ~state.r122;
    state.r38 = state.r103 & state.r115;
    state.r110 = state.r115 ^ state.r110;
    state.r49 = state.r115 | state.r122;
    state.r65 = state.r103 & state.r49;
    state.r65 = state.r99 ^ state.r65;
    state.r66 = state.r103 & state.r49;
    state.r66 = state.r134 ^ state.r66;
    state.r140 = state.r139 & ~state.r10;
    state.r140 = state.r16 ^ state.r140;
    state.r140 = state.r88 | state.r140;
    state.r140 = state.r118 ^ state.r140;
    state.r5 = state.r140 ^ state.r5;
    state.r5 = state.r5 & ~state.r100;
    state.r5 = state.r82 ^ state.r5;
    state.r141 = state.r5 ^ state.r141;
    // Taking r141 AND NOT r105 and XORing r105 back gives r141 OR r105 per bit, e.g. r141=1100 and
    // r105=1010 give 0100 and then 1110.
    state.r5 = state.r141 & ~state.r105;
    state.r5 = state.r105 ^ state.r5;
    state.r82 = state.r141 & ~state.r105;
    state.r140 = state.r105 ^ state.r141;
    state.r118 = state.r141 & state.r105;
    state.r10 = state.r139 & ~state.r10;
    state.r10 = state.r84 ^ state.r10;
    state.r130 = state.r10 ^ state.r130;
    state.r10 = state.r94 & ~state.r130;
    state.r10 = state.r133 ^ state.r10;
    state.r130 = state.r94 & state.r130;
    state.r133 = state.r7 ^ state.r139;
    state.r133 = state.r133 & ~state.r88;
    state.r133 = state.r86 ^ state.r133;
    state.r130 = state.r133 ^ state.r130;
    state.r130 = state.r130 & ~state.r100;
    state.r130 = state.r10 ^ state.r130;
    // r79 is updated here, and the next group builds the r79 and r36 forms and masks each against
    // r17.
    state.r79 = state.r130 ^ state.r79;
    state.r130 = state.r36 | state.r79;
    state.r107 = state.r130 ^ state.r107;
    state.r10 = state.r130 & ~state.r36;
    state.r10 = state.r17 | state.r10;
    state.r133 = state.r79 & state.r36;
    state.r86 = state.r17 | state.r133;
    state.r86 = state.r130 ^ state.r86;
    state.r84 = state.r17 | state.r133;
    state.r16 = state.r36 & ~state.r133;
    state.r142 = state.r16 ^ state.r17;
    state.r93 = state.r79 ^ state.r93;
    state.r143 = state.r79 ^ state.r36;
    state.r144 = state.r17 | state.r143;
    state.r144 = state.r133 ^ state.r144;
    state.r145 = state.r143 & ~state.r17;
    state.r145 = state.r130 ^ state.r145;
    state.r130 = state.r79 & ~state.r36;
    state.r84 = state.r130 ^ state.r84;
    state.r146 = state.r130 & ~state.r17;
    state.r146 = state.r36 ^ state.r146;
    // r146, r147 and r130 all start from r130 AND NOT r17 before r130 is XORed with r143.
    state.r147 = state.r130 & ~state.r17;
    state.r130 = state.r130 & ~state.r17;
    state.r130 = state.r143 ^ state.r130;
    state.r148 = state.r126 ^ state.r148;
    state.r148 = state.r104 | state.r148;
    state.r148 = state.r116 ^ state.r148;
    state.r116 = state.r131 & ~state.r148;
    state.r116 = state.r129 ^ state.r116;
    // r149 is updated and then ORed into, or cleared from, the r68, r69, r70, r39, r52, r72, r63
    // and r51 chains, several of which are also masked by r47.
    state.r149 = state.r116 ^ state.r149;
    state.r68 = state.r149 | state.r68;
    state.r68 = state.r35 ^ state.r68;
    state.r68 = state.r47 | state.r68;
    state.r69 = state.r149 | state.r69;
    state.r69 = state.r74 ^ state.r69;
    state.r70 = state.r149 | state.r70;
    state.r70 = state.r40 ^ state.r70;
    state.r70 = state.r70 & ~state.r47;
    state.r39 = state.r39 & ~state.r149;
    state.r39 = state.r67 ^ state.r39;
    state.r52 = state.r149 | state.r52;
    state.r52 = state.r71 ^ state.r52;
    state.r52 = state.r47 | state.r52;
    state.r52 = state.r39 ^ state.r52;
    // r37 is replaced here; its entry value masked the r16, r12, r75 and r59 chains above, and the
    // new value is ORed with r17 next.
    state.r37 = state.r52 ^ state.r37;
    state.r52 = state.r37 | state.r17;
    state.r39 = state.r113 & ~state.r37;
    state.r72 = state.r149 | state.r72;
    state.r72 = state.r23 ^ state.r72;
    state.r68 = state.r72 ^ state.r68;
    // r18 is replaced after every read of its entry value; r21 is then masked by the new r18 into
    // several words, five of them the same r21 AND NOT r18 value.
    state.r18 = state.r68 ^ state.r18;
    state.r68 = state.r105 & ~state.r18;
    state.r68 = state.r138 & ~state.r68;
    state.r72 = state.r21 & ~state.r18;
    state.r23 = state.r21 & ~state.r18;
    state.r71 = state.r21 & state.r18;
    state.r67 = state.r21 & state.r18;
    state.r67 = state.r17 & ~state.r67;
    state.r40 = state.r21 & ~state.r18;
    state.r82 = state.r18 & state.r82;
    state.r140 = state.r140 & ~state.r18;
    state.r74 = state.r21 & ~state.r18;
    state.r74 = state.r74 & state.r17;
    state.r35 = state.r21 & ~state.r18;
    state.r63 = state.r63 & ~state.r149;
    state.r63 = state.r33 ^ state.r63;
    state.r63 = state.r47 | state.r63;
    state.r63 = state.r69 ^ state.r63;
    state.r121 = state.r63 ^ state.r121;
    state.r51 = state.r51 & ~state.r149;
    state.r51 = state.r58 ^ state.r51;
    state.r70 = state.r51 ^ state.r70;
    // r4 is replaced here; only the first r1 chain read its entry value. The new r4 is combined
    // with r2, r22, r8, r31, r56, r78 and r134, with r9 and r13 as masks.
    state.r4 = state.r70 ^ state.r4;
    state.r70 = state.r4 & state.r22;
    state.r70 = state.r70 & ~state.r9;
    state.r51 = state.r22 ^ state.r4;
    state.r51 = state.r9 | state.r51;
    state.r58 = state.r4 & state.r2;
    state.r58 = state.r60 ^ state.r58;
    state.r60 = state.r58 & ~state.r9;
    state.r63 = state.r4 & state.r8;
    state.r63 = state.r9 | state.r63;
    state.r69 = state.r4 & ~state.r78;
    state.r69 = state.r56 ^ state.r69;
    state.r124 = state.r69 ^ state.r124;
    state.r124 = state.r124 & ~state.r13;
    state.r124 = state.r70 ^ state.r124;
    state.r70 = state.r4 & ~state.r2;
    state.r70 = state.r56 ^ state.r70;
    state.r63 = state.r70 ^ state.r63;
    state.r70 = state.r4 & state.r2;
    state.r70 = state.r2 ^ state.r70;
    state.r70 = state.r9 | state.r70;
    state.r31 = state.r4 & state.r31;
    state.r51 = state.r31 ^ state.r51;
    state.r51 = state.r51 | state.r13;
    state.r31 = state.r4 & state.r2;
    state.r31 = state.r22 ^ state.r31;
    state.r31 = state.r31 & ~state.r9;
    state.r31 = state.r58 ^ state.r31;
    state.r31 = state.r31 & ~state.r13;
    state.r31 = state.r63 ^ state.r31;
    state.r63 = state.r9 | state.r4;
    state.r63 = state.r13 & state.r63;
    state.r58 = state.r4 & ~state.r56;
    state.r58 = state.r2 ^ state.r58;
    state.r33 = state.r9 | state.r58;
    state.r116 = state.r4 & ~state.r2;
    state.r116 = state.r9 | state.r116;
    state.r116 = state.r58 ^ state.r116;
    state.r78 = state.r4 & ~state.r78;
    state.r78 = state.r22 ^ state.r78;
    state.r58 = state.r4 & state.r22;
    state.r58 = state.r134 ^ state.r58;
    state.r58 = state.r9 | state.r58;
    state.r58 = state.r69 ^ state.r58;
    state.r120 = state.r58 ^ state.r120;
    state.r58 = state.r4 & ~state.r134;
    state.r58 = state.r56 ^ state.r58;
    state.r70 = state.r58 ^ state.r70;
    state.r63 = state.r70 ^ state.r63;
    state.r70 = state.r13 | state.r70;
    state.r70 = state.r116 ^ state.r70;
    state.r60 = state.r58 ^ state.r60;
    state.r60 = state.r60 | state.r13;
    state.r60 = state.r78 ^ state.r60;
    state.r78 = state.r4 & ~state.r22;
    state.r78 = state.r2 ^ state.r78;
    state.r78 = state.r78 & ~state.r9;
    state.r51 = state.r78 ^ state.r51;
    state.r8 = state.r4 & state.r8;
    state.r8 = state.r22 ^ state.r8;
    state.r33 = state.r8 ^ state.r33;
    state.r55 = state.r33 ^ state.r55;
    // r131 is both the mask and the destination; its entry value is read before this assignment
    // replaces it.
    state.r131 = state.r148 & ~state.r131;
    state.r131 = state.r129 ^ state.r131;
    // r150 is updated and becomes the last main mask, combined with r151, r112, r62 and r64, with
    // r15 gating some results.
    state.r150 = state.r131 ^ state.r150;
    state.r43 = state.r150 | state.r43;
    state.r43 = state.r97 ^ state.r43;
    state.r43 = state.r43 & state.r15;
    state.r59 = state.r59 & ~state.r150;
    state.r59 = state.r25 ^ state.r59;
    state.r75 = state.r150 | state.r75;
    state.r75 = state.r28 ^ state.r75;
    // r28 is the r151 bits outside r150, and r25 then keeps the r151 bits outside r28, which is
    // r151 AND r150; e.g. r151=0111 and r150=0101 give r28=0010 and r25=0101.
    state.r28 = state.r151 & ~state.r150;
    state.r25 = state.r151 & ~state.r28;
    state.r97 = state.r64 | state.r25;
    state.r131 = state.r112 | state.r25;
    state.r25 = state.r112 | state.r25;
    state.r25 = state.r62 & state.r25;
    state.r129 = state.r28 & ~state.r112;
    state.r129 = state.r28 ^ state.r129;
    state.r129 = state.r62 & state.r129;
    state.r45 = state.r45 & ~state.r150;
    state.r45 = state.r11 ^ state.r45;
    state.r43 = state.r45 ^ state.r43;
    // r26 is updated here; its entry value masked the r3, r16, r10, r59, r12, r27, r25 and r75
    // chains above.
    state.r26 = state.r43 ^ state.r26;
    // OR then XOR with r92 leaves the r26 bits outside r92; the same value is then masked by r36
    // into both r45 and r43.
    state.r43 = state.r26 | state.r92;
    state.r43 = state.r92 ^ state.r43;
    state.r45 = state.r43 & state.r36;
    state.r43 = state.r43 & state.r36;
    state.r11 = state.r36 & ~state.r26;
    state.r11 = state.r91 & ~state.r11;
    state.r148 = state.r26 | state.r92;
    state.r33 = state.r148 & ~state.r36;
    state.r148 = state.r36 | state.r148;
    state.r8 = state.r150 ^ state.r112;
    state.r8 = state.r62 & state.r8;
    state.r22 = state.r150 & ~state.r112;
    state.r22 = state.r151 ^ state.r22;
    state.r22 = state.r62 & ~state.r22;
    state.r22 = state.r151 ^ state.r22;
    state.r22 = state.r64 | state.r22;
    state.r22 = state.r129 ^ state.r22;
    state.r22 = state.r22 & ~state.r77;
    state.r34 = state.r150 | state.r34;
    state.r34 = state.r27 ^ state.r34;
    state.r34 = state.r15 & ~state.r34;
    state.r34 = state.r59 ^ state.r34;
    // r152 is updated and then masks or ORs into r51, r120, r124, r60 and r137, three of which go
    // on to update r101, r7 and r47.
    state.r152 = state.r34 ^ state.r152;
    state.r51 = state.r51 & ~state.r152;
    state.r51 = state.r63 ^ state.r51;
    state.r101 = state.r51 ^ state.r101;
    state.r120 = state.r120 & ~state.r152;
    state.r120 = state.r55 ^ state.r120;
    state.r7 = state.r120 ^ state.r7;
    state.r120 = state.r9 & ~state.r152;
    state.r124 = state.r152 | state.r124;
    state.r124 = state.r31 ^ state.r124;
    state.r47 = state.r124 ^ state.r47;
    state.r60 = state.r152 | state.r60;
    state.r60 = state.r70 ^ state.r60;
    state.r60 = state.r60 ^ state.r15;
    state.r137 = state.r137 & ~state.r152;
    state.r44 = state.r150 | state.r44;
    state.r44 = state.r89 ^ state.r44;
    state.r44 = state.r44 & state.r15;
    // r89 is reused for r150 XOR r151 and folded into r153, which is then both XORed and ORed with
    // r62.
    state.r89 = state.r150 ^ state.r151;
    state.r153 = state.r89 ^ state.r153;
    state.r70 = state.r153 ^ state.r62;
    state.r153 = state.r62 | state.r153;
    state.r124 = state.r150 & ~state.r151;
    state.r31 = state.r124 ^ state.r112;
    state.r31 = state.r31 ^ state.r62;
    state.r154 = state.r124 ^ state.r154;
    state.r25 = state.r154 ^ state.r25;
    state.r25 = state.r25 & ~state.r64;
    // r55 and r51 receive the same r124 AND NOT r112 value; only r51 is taken further here, XORed
    // with r28.
    state.r55 = state.r124 & ~state.r112;
    state.r51 = state.r124 & ~state.r112;
    state.r51 = state.r28 ^ state.r51;
    state.r131 = state.r124 ^ state.r131;
    state.r63 = state.r62 & ~state.r131;
    state.r63 = state.r51 ^ state.r63;
    state.r25 = state.r63 ^ state.r25;
    // r131 is read as the mask in r62 AND NOT r131 for r63 before being narrowed to r62 AND r131
    // itself.
    state.r131 = state.r62 & state.r131;
    state.r63 = state.r150 & ~state.r112;
    state.r63 = state.r28 ^ state.r63;
    state.r8 = state.r63 ^ state.r8;
    state.r8 = state.r8 & ~state.r64;
    // r63 is recomputed as r150 AND NOT r112 after its r28 form has gone into r8, then narrowed to
    // the r62 bits outside it.
    state.r63 = state.r150 & ~state.r112;
    state.r63 = state.r62 & ~state.r63;
    state.r51 = state.r112 | state.r150;
    state.r51 = state.r28 ^ state.r51;
    // The last step stores r62 OR the r112 OR r150 XOR r28 value in r34, replacing the value that
    // already fed r152; the method returns with every update left in the shared state.
    state.r34 = state.r51 | state.r62;
  }

}
