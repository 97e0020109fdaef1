/*
 * Applies one fixed boolean circuit to the word fields of a CipherState that is shared by
 * reference, so every change is visible to any other holder of the same state object. The
 * constructor captures the state once. Each processBlock call then runs the whole straight-line
 * network of AND, OR, XOR and AND-NOT steps from top to bottom, with no branches or loops. Because
 * only bitwise operators appear, each bit position of the words is computed independently, so one
 * call evaluates the same circuit on every bit lane at once. Many fields serve both as inputs read
 * early and as scratch overwritten later, so the exact order of the assignments is part of the
 * result.
 */
package unnamed;

// Updates the shared cipher state words in place with a fixed network of
// AND, OR, XOR and NOT operations; both byte arrays are left untouched.
final class BitslicedSboxRound implements BlockTransform {

    /**
     * The state is held by reference and assigned only in the constructor. The network reads and
     * writes its word fields directly, so the contents after a call depend on the contents before
     * it.
     */
    private CipherState state;

    /**
     * Stores the given state without checking it. A null state is accepted here and fails only
     * when processBlock first dereferences it, with a NullPointerException.
     */
    BitslicedSboxRound(CipherState state) {
        this.state = state;
    }

    /**
     * Neither parameter is read, so null arrays or arrays of any length are accepted. Each call
     * starts from whatever values the previous call left in the state, so repeated calls compound
     * rather than restart.
     */
    @Override
    public final void processBlock(byte[] input, byte[] output) {
        // Together with the next step this gives w160 = w120 ^ w160 ^ w25, bit by bit. For
        // example, 1100 ^ 1010 ^ 0110 yields 0000, and w148 then absorbs that combined value.
        state.w160 = state.w120 ^ state.w160;
        state.w160 ^= state.w25;
        state.w148 ^= state.w160;
        // w121 keeps only the bits also set in w25 and is then mixed with w150. This must read the
        // old w150, which the next step replaces with w1 ^ w55, so swapping these two steps would
        // change w121.
        state.w121 &= state.w25;
        state.w121 ^= state.w150;
        state.w150 = state.w1 ^ state.w55;
        state.w160 = state.w150 ^ state.w39;
        // w39 | w150 followed by ^ w150 leaves exactly w39 & ~w150. With w39=1010 and w150=0110,
        // 1110 ^ 0110 = 1000.
        state.w120 = state.w39 | state.w150;
        state.w120 ^= state.w150;
        state.w73 ^= state.w120;
        // w120 is recomputed from the same OR because its previous value was just consumed into
        // w73. The AND-NOT against w63 then clears every lane where w63 is set, before w155 is
        // folded in.
        state.w120 = state.w39 | state.w150;
        state.w120 &= ~state.w63;
        state.w120 ^= state.w155;
        state.w145 ^= state.w120;
        // In any lane where w63 is 1, the OR forces the value to 1 before the XOR with w138,
        // regardless of w1, w39 and w55. The outcome in those lanes then depends only on w138, w47
        // and w73.
        state.w120 = state.w1 & ~state.w39;
        state.w120 ^= state.w55;
        state.w120 |= state.w63;
        state.w120 ^= state.w138;
        state.w120 |= state.w47;
        state.w120 ^= state.w73;
        // w73 is reused as scratch here. Its previous value was consumed into w120 just above, so
        // this overwrite is only correct after that XOR.
        state.w73 = state.w1 ^ state.w17;
        state.w73 &= state.w25;
        state.w73 ^= state.w147;
        // This form replaces w73 with its own complement masked by w63. With w63=1100 and w73=1010
        // the result is 0100.
        state.w73 = state.w63 & ~state.w73;
        state.w73 ^= state.w121;
        state.w99 ^= state.w73;
        // w26 absorbs w99. The next two steps then derive from the updated w26 both the lanes set
        // in w26 but not in w42, and the union of w42 and w26.
        state.w26 ^= state.w99;
        state.w99 = state.w26 & ~state.w42;
        state.w73 = state.w42 | state.w26;
        // w147 = w55 & w1 is a shared term read by the following groups until w147 is itself
        // rebuilt from w55 further down.
        state.w147 = state.w55 & state.w1;
        state.w138 = state.w147 & state.w63;
        state.w138 ^= state.w141;
        state.w138 &= ~state.w47;
        state.w135 ^= state.w147;
        state.w70 ^= state.w135;
        state.w70 |= state.w47;
        state.w135 = state.w147 & ~state.w39;
        state.w135 ^= state.w150;
        state.w135 |= state.w63;
        state.w135 ^= state.w160;
        state.w85 ^= state.w135;
        state.w85 |= state.w31;
        state.w85 ^= state.w72;
        state.w58 ^= state.w85;
        // w85 and w72 were both consumed just above, so they can be repurposed as the lanes of w42
        // and of w26 that are clear in the new w58.
        state.w85 = state.w42 & ~state.w58;
        state.w72 = state.w26 & ~state.w58;
        state.w135 = state.w39 | state.w147;
        state.w135 ^= state.w91;
        // w147 & ~w39 followed by ^ w147 leaves w147 & w39. With w147=1100 and w39=1010, 0100 ^
        // 1100 = 1000.
        state.w91 = state.w147 & ~state.w39;
        state.w91 ^= state.w147;
        state.w150 = state.w91 & ~state.w63;
        state.w150 ^= state.w89;
        state.w138 ^= state.w150;
        state.w138 |= state.w31;
        state.w138 ^= state.w120;
        state.w60 ^= state.w138;
        // From here w6, w14, w38 and w60 act as selectors. Most temporaries are products of w6
        // with combinations of w38 and w60, later masked by w14.
        state.w138 = state.w6 & state.w60;
        state.w120 = state.w6 & ~state.w60;
        state.w120 &= state.w14;
        state.w120 ^= state.w60;
        state.w111 ^= state.w60;
        state.w150 = state.w60 & ~state.w38;
        // w89 and the new w150 both get w6 & (w60 & ~w38). w150 then diverges through the XOR with
        // w60, while w89 keeps the product for later use.
        state.w89 = state.w6 & state.w150;
        state.w150 = state.w6 & state.w150;
        state.w150 ^= state.w60;
        state.w161 ^= state.w150;
        state.w150 &= ~state.w14;
        state.w150 ^= state.w60;
        // w141 starts as w38 & ~w60. w155 then becomes (w6 & w141) ^ w141, which equals w141 &
        // ~w6, before being cleared wherever w14 is set.
        state.w141 = state.w38 & ~state.w60;
        state.w155 = state.w6 & state.w141;
        state.w155 ^= state.w141;
        state.w155 &= ~state.w14;
        state.w141 = state.w6 & state.w141;
        state.w141 = state.w14 & ~state.w141;
        state.w141 ^= state.w111;
        state.w111 = state.w38 | state.w60;
        state.w106 = state.w6 & ~state.w111;
        state.w138 ^= state.w111;
        state.w138 = state.w14 & ~state.w138;
        state.w132 = state.w111 & ~state.w60;
        state.w132 = state.w6 & ~state.w132;
        state.w132 ^= state.w111;
        // w111 now holds w38 & w60. The following products read it, and it is also read again when
        // combined with w30, so it is not reassigned until then.
        state.w111 = state.w38 & state.w60;
        state.w97 = state.w111 ^ state.w6;
        state.w97 |= state.w14;
        state.w108 = state.w60 & ~state.w111;
        state.w110 = state.w6 & ~state.w108;
        state.w66 = state.w110 & state.w14;
        state.w110 = state.w14 | state.w110;
        state.w110 ^= state.w159;
        state.w108 = state.w6 & ~state.w108;
        state.w108 ^= state.w111;
        state.w97 ^= state.w108;
        // w92 folds in the current w111 and then keeps only lanes where w14 is set. The old w159
        // is read here and in w110, before it is overwritten with w38 ^ w60 below.
        state.w92 = state.w111 ^ state.w92;
        state.w92 = state.w14 & state.w92;
        state.w92 ^= state.w159;
        state.w159 = state.w38 ^ state.w60;
        state.w136 = state.w6 & ~state.w159;
        state.w136 ^= state.w111;
        state.w138 ^= state.w136;
        state.w159 ^= state.w6;
        state.w66 ^= state.w159;
        // Returns to the first group's inputs. w157 collects w91, is forced on by w47, mixed with
        // w109, cleared under w31 and combined with w145 before it updates w10.
        state.w157 ^= state.w91;
        state.w157 |= state.w47;
        state.w157 ^= state.w109;
        state.w157 &= ~state.w31;
        state.w157 ^= state.w145;
        state.w10 ^= state.w157;
        state.w147 = state.w55 & ~state.w147;
        state.w147 |= state.w39;
        state.w147 ^= state.w154;
        state.w154 = state.w63 & ~state.w147;
        state.w154 ^= state.w160;
        state.w64 ^= state.w154;
        state.w147 &= ~state.w63;
        state.w147 ^= state.w135;
        state.w70 ^= state.w147;
        state.w70 &= ~state.w31;
        state.w70 ^= state.w64;
        state.w8 ^= state.w70;
        // With w8 and w32 fixed, these assignments give the lane classes used below: w8 & ~w32 in
        // w70 and w145, w8 & w32 in w64, w154 and w157, and variants masked by ~w24. In w160, (w8
        // & ~w32) ^ w32 equals w8 | w32.
        state.w70 = state.w8 & ~state.w32;
        state.w64 = state.w8 & state.w32;
        state.w147 = state.w64 & ~state.w24;
        state.w135 = state.w64 & ~state.w24;
        state.w154 = state.w8 & state.w32;
        state.w160 = state.w8 & ~state.w32;
        state.w160 ^= state.w32;
        state.w157 = state.w8 & state.w32;
        state.w145 = state.w8 & ~state.w32;
        // In this group keyed on w30, once w30 has absorbed w151, terms built earlier from w6 and
        // w38, such as w89, w132 and w155, are widened by OR with w30 and then mixed back in.
        state.w109 = state.w9 & ~state.w1;
        state.w126 ^= state.w109;
        state.w126 &= ~state.w63;
        state.w126 ^= state.w121;
        state.w151 ^= state.w126;
        state.w30 ^= state.w151;
        state.w89 |= state.w30;
        state.w89 ^= state.w120;
        state.w132 |= state.w30;
        state.w132 ^= state.w108;
        state.w155 |= state.w30;
        state.w155 ^= state.w97;
        state.w143 ^= state.w30;
        // These combine w0, w30 and w54 into products: w121 = w0 & w30, w81 = w0 & ~w30, w164 =
        // w30 & ~w0 and w66 = w0 ^ w30, each optionally masked by w54. Also, (w0 | w30) & ~w30 in
        // w108 equals w0 & ~w30.
        state.w97 = state.w0 | state.w30;
        state.w108 = state.w97 & ~state.w30;
        state.w120 = state.w54 & ~state.w108;
        state.w120 ^= state.w0;
        state.w151 = state.w54 & ~state.w97;
        state.w151 ^= state.w97;
        state.w126 = state.w54 & ~state.w97;
        state.w121 = state.w0 & state.w30;
        state.w91 = state.w54 & state.w121;
        state.w91 ^= state.w0;
        state.w159 = state.w54 & state.w121;
        state.w136 = state.w54 & state.w121;
        state.w136 ^= state.w30;
        state.w81 = state.w0 & ~state.w30;
        state.w126 ^= state.w81;
        state.w119 = state.w54 & state.w81;
        state.w77 = state.w81 ^ state.w54;
        state.w87 = state.w54 & state.w81;
        state.w87 ^= state.w30;
        state.w96 = state.w54 & state.w81;
        state.w163 = state.w54 & state.w81;
        state.w163 ^= state.w121;
        // w81 is overwritten last in this run because w126, w119, w77, w87, w96 and w163 all read
        // its earlier value. Moving this step earlier would change them.
        state.w81 = state.w54 & state.w81;
        state.w111 = state.w111 & ~state.w30;
        state.w111 = state.w106 ^ state.w111;
        state.w106 = state.w54 & state.w30;
        state.w106 = state.w121 ^ state.w106;
        state.w164 = state.w30 & ~state.w0;
        state.w119 ^= state.w164;
        state.w164 = state.w54 & state.w164;
        state.w138 |= state.w30;
        state.w138 ^= state.w141;
        state.w141 = state.w54 & state.w30;
        state.w141 = state.w0 ^ state.w141;
        state.w161 &= ~state.w30;
        state.w161 ^= state.w92;
        state.w110 &= ~state.w30;
        state.w110 ^= state.w66;
        state.w66 = state.w0 ^ state.w30;
        state.w92 = state.w54 & ~state.w66;
        state.w164 = state.w66 ^ state.w164;
        state.w96 = state.w66 ^ state.w96;
        state.w66 = state.w54 & ~state.w66;
        state.w66 = state.w0 ^ state.w66;
        state.w150 &= ~state.w30;
        state.w150 ^= state.w83;
        // w109 still holds w9 & ~w1 here. It is consumed into w67 before being rebuilt from w17,
        // w1 and w25 a few steps later.
        state.w67 = state.w109 ^ state.w67;
        state.w122 = state.w67 ^ state.w122;
        state.w95 ^= state.w122;
        state.w95 = state.w33 & ~state.w95;
        state.w95 = state.w13 ^ state.w95;
        state.w40 ^= state.w95;
        // w95 and w13 both become w24 & ~w40, and w122 and w67 both become w40 | w24. Each copy is
        // then modified along its own path further down.
        state.w95 = state.w24 & ~state.w40;
        state.w13 = state.w24 & ~state.w40;
        state.w122 = state.w40 | state.w24;
        state.w67 = state.w40 | state.w24;
        // (w17 | w1) ^ w1 equals w17 & ~w1. With w17=1100 and w1=1010, 1110 ^ 1010 = 0100.
        state.w109 = state.w17 | state.w1;
        state.w109 ^= state.w1;
        state.w109 &= state.w25;
        state.w109 ^= state.w156;
        state.w90 ^= state.w109;
        state.w90 = state.w33 & ~state.w90;
        state.w90 ^= state.w148;
        state.w12 ^= state.w90;
        // A separate chain through w104, w80 and w37. w37 then becomes the common mask for a long
        // run of updates, each of which reads a field, combines it with w37 and folds in another
        // field.
        state.w104 &= ~state.w2;
        state.w104 ^= state.w139;
        state.w80 ^= state.w104;
        state.w80 |= state.w56;
        state.w80 ^= state.w124;
        state.w37 ^= state.w80;
        // This run reads fields before redefining them. w18 is consumed into w68 before being
        // rebuilt from w37 & w75, and w75 is read there before its own update, so the order within
        // the run is fixed.
        state.w68 &= state.w37;
        state.w68 ^= state.w18;
        state.w68 |= state.w61;
        state.w18 = state.w37 & state.w75;
        state.w18 ^= state.w65;
        state.w18 |= state.w130;
        state.w140 &= state.w37;
        state.w140 ^= state.w94;
        // w37 & ~w78 keeps the lanes of w37 where the old w78 is clear. w78 is then free to hold
        // the result.
        state.w78 = state.w37 & ~state.w78;
        state.w78 ^= state.w128;
        state.w74 = state.w37 & state.w74;
        state.w74 ^= state.w76;
        state.w74 |= state.w61;
        state.w76 = state.w37 & ~state.w118;
        state.w76 ^= state.w79;
        state.w18 ^= state.w76;
        state.w75 = state.w37 & state.w75;
        state.w75 ^= state.w144;
        state.w75 |= state.w130;
        state.w125 = state.w37 & state.w125;
        state.w125 ^= state.w71;
        state.w125 &= ~state.w61;
        state.w84 = state.w37 & ~state.w84;
        state.w84 ^= state.w69;
        state.w68 ^= state.w84;
        state.w16 ^= state.w68;
        // With w16 now fixed, the following products classify lanes by w8, w16, w32 and w24, as
        // the earlier w8/w32 group did, with w0 as a further mask.
        state.w68 = state.w32 & state.w16;
        state.w157 ^= state.w68;
        state.w157 |= state.w24;
        // Since w68 holds w32 & w16, w32 & ~w68 equals w32 & ~w16. That value is then masked out
        // of w8, and w68 is added to give w84.
        state.w84 = state.w32 & ~state.w68;
        state.w84 = state.w8 & ~state.w84;
        state.w84 ^= state.w68;
        state.w69 = state.w8 & state.w68;
        state.w71 = state.w8 & state.w16;
        state.w144 = state.w71 & ~state.w24;
        state.w144 ^= state.w160;
        state.w71 |= state.w24;
        state.w76 = state.w32 & ~state.w16;
        state.w76 = state.w76 ^ state.w8;
        state.w135 ^= state.w76;
        state.w135 &= ~state.w0;
        state.w79 = state.w16 & ~state.w32;
        state.w128 = state.w8 & state.w79;
        state.w128 ^= state.w68;
        state.w128 |= state.w24;
        state.w128 ^= state.w84;
        state.w154 ^= state.w79;
        state.w84 = state.w154 & ~state.w24;
        state.w84 ^= state.w70;
        state.w84 &= ~state.w0;
        state.w84 ^= state.w144;
        state.w154 = state.w24 & ~state.w154;
        state.w154 ^= state.w70;
        state.w154 |= state.w0;
        state.w144 = state.w79 & ~state.w0;
        state.w79 |= state.w24;
        // w68 is recycled as w16 | w32. In w94, (w16 | w32) & ~w32 equals w16 & ~w32.
        state.w68 = state.w16 | state.w32;
        state.w94 = state.w68 ^ state.w8;
        state.w157 ^= state.w94;
        state.w94 = state.w68 & ~state.w32;
        state.w145 ^= state.w94;
        state.w65 = state.w145 | state.w24;
        state.w65 ^= state.w64;
        state.w65 &= ~state.w0;
        state.w145 |= state.w24;
        state.w145 ^= state.w76;
        state.w154 ^= state.w145;
        state.w145 = state.w8 & ~state.w68;
        state.w145 ^= state.w68;
        state.w145 = state.w24 & ~state.w145;
        state.w145 ^= state.w160;
        state.w144 ^= state.w145;
        // w145 is reassigned to w16 ^ w32 only after its previous value has reached w154 and w144.
        // The new XOR then feeds w71, w147 and w69.
        state.w145 = state.w16 ^ state.w32;
        state.w160 = state.w8 & state.w145;
        state.w160 ^= state.w94;
        state.w79 ^= state.w160;
        state.w79 &= ~state.w0;
        state.w79 ^= state.w128;
        state.w71 ^= state.w145;
        state.w135 ^= state.w71;
        state.w147 ^= state.w145;
        state.w147 |= state.w0;
        state.w147 ^= state.w157;
        state.w69 ^= state.w145;
        state.w69 = state.w24 & state.w69;
        state.w69 ^= state.w70;
        state.w65 ^= state.w69;
        // Returns to the w37-masked updates. w75 and w118 build the inputs later selected by w59
        // and w130.
        state.w115 &= state.w37;
        state.w115 ^= state.w131;
        state.w75 ^= state.w115;
        state.w118 = state.w37 & ~state.w118;
        state.w118 ^= state.w133;
        state.w118 |= state.w130;
        state.w107 = state.w37 & ~state.w107;
        state.w107 ^= state.w114;
        state.w107 &= ~state.w61;
        state.w107 ^= state.w78;
        // w22 becomes the mask for the next four groups. Each reads an old term, keeps or clears
        // it by w22 and folds in a partner, updating w29, w33, w51 and w55 in turn.
        state.w22 ^= state.w107;
        state.w111 = state.w22 & ~state.w111;
        state.w111 ^= state.w110;
        state.w29 ^= state.w111;
        state.w89 &= state.w22;
        state.w89 ^= state.w150;
        state.w33 ^= state.w89;
        state.w132 = state.w22 & ~state.w132;
        state.w132 ^= state.w138;
        state.w51 ^= state.w132;
        state.w161 = state.w22 & ~state.w161;
        state.w161 ^= state.w155;
        state.w55 ^= state.w161;
        state.w117 = state.w37 & ~state.w117;
        state.w117 ^= state.w142;
        state.w118 ^= state.w117;
        // w62 is set from the w59-selected product. It then masks a long run of terms built
        // earlier from w0, w30 and w54, and many of the results are further masked by w38 and w46.
        state.w117 = state.w59 & state.w118;
        state.w117 ^= state.w75;
        state.w62 ^= state.w117;
        state.w117 = state.w163 & ~state.w62;
        state.w117 ^= state.w66;
        state.w117 = state.w38 & ~state.w117;
        state.w66 = state.w120 & ~state.w62;
        state.w66 ^= state.w136;
        state.w97 &= ~state.w62;
        state.w97 ^= state.w91;
        state.w97 = state.w38 & ~state.w97;
        state.w87 &= ~state.w62;
        state.w87 ^= state.w120;
        state.w91 = state.w62 & ~state.w119;
        state.w91 ^= state.w121;
        state.w151 &= ~state.w62;
        state.w151 ^= state.w30;
        state.w97 ^= state.w151;
        state.w97 |= state.w46;
        state.w151 = state.w120 & ~state.w62;
        state.w151 ^= state.w163;
        state.w151 &= state.w38;
        state.w141 |= state.w62;
        state.w141 ^= state.w77;
        state.w151 ^= state.w141;
        state.w97 ^= state.w151;
        state.w11 ^= state.w97;
        state.w65 &= ~state.w62;
        state.w65 ^= state.w154;
        // Once w31 is set, the next six steps give the Boolean combinations of w31 and w55 used
        // below. For instance, w55 & ~(w55 & w31) in w141 equals w55 & ~w31, the same value as
        // w142.
        state.w31 ^= state.w65;
        state.w65 = state.w31 | state.w55;
        state.w97 = state.w65 & ~state.w55;
        state.w151 = state.w55 & state.w31;
        state.w141 = state.w55 & ~state.w151;
        state.w77 = state.w31 & ~state.w55;
        state.w136 = state.w31 ^ state.w55;
        state.w142 = state.w55 & ~state.w31;
        state.w96 &= ~state.w62;
        state.w96 = state.w108 ^ state.w96;
        state.w108 = state.w62 | state.w164;
        state.w108 ^= state.w126;
        state.w108 = state.w38 & ~state.w108;
        state.w108 ^= state.w87;
        state.w84 |= state.w62;
        state.w84 ^= state.w135;
        state.w84 ^= state.w130;
        state.w135 = state.w62 & ~state.w0;
        state.w135 ^= state.w163;
        state.w135 &= state.w38;
        state.w135 ^= state.w91;
        state.w135 |= state.w46;
        state.w135 ^= state.w108;
        state.w9 ^= state.w135;
        state.w159 &= ~state.w62;
        state.w159 ^= state.w81;
        state.w159 = state.w38 & ~state.w159;
        state.w159 ^= state.w66;
        state.w106 |= state.w62;
        state.w106 ^= state.w119;
        state.w117 ^= state.w106;
        state.w79 = state.w62 & ~state.w79;
        state.w79 ^= state.w154;
        // w27 takes this result before w79 is rebuilt from w0, w62 and w143.
        state.w27 = state.w79 ^ state.w27;
        state.w79 = state.w0 & ~state.w62;
        state.w79 = state.w143 ^ state.w79;
        state.w79 = state.w38 & ~state.w79;
        state.w144 = state.w144 & ~state.w62;
        state.w144 = state.w147 ^ state.w144;
        state.w41 ^= state.w144;
        // After w41 is updated, products of w33 with w41 and with ~w41 are taken. w106 here
        // becomes (w33 & ~w41) ^ w41, which equals w33 | w41.
        state.w144 = state.w33 & state.w41;
        state.w147 = state.w33 & state.w41;
        state.w143 = state.w33 & ~state.w41;
        state.w154 = state.w33 & state.w41;
        state.w106 = state.w33 & ~state.w41;
        state.w106 ^= state.w41;
        state.w119 = state.w33 & state.w41;
        state.w66 = state.w33 & state.w41;
        state.w120 |= state.w62;
        state.w120 ^= state.w92;
        state.w79 ^= state.w120;
        state.w79 &= ~state.w46;
        state.w79 ^= state.w159;
        state.w61 ^= state.w79;
        // w79 is repurposed as w61 ^ w31 only after its previous value has reached w61.
        state.w79 = state.w61 ^ state.w31;
        state.w121 |= state.w62;
        state.w121 ^= state.w164;
        state.w121 = state.w38 & ~state.w121;
        state.w121 ^= state.w96;
        state.w121 |= state.w46;
        state.w121 ^= state.w117;
        state.w121 = state.w121 ^ state.w59;
        state.w118 |= state.w59;
        state.w118 ^= state.w75;
        state.w52 ^= state.w118;
        // A new group is selected by w52, w28, w36 and w44 and further masked by w6 and w60. Its
        // basic lanes are w75 = w52 & ~w28 and w117 = w52 & ~w75, which equals w52 & w28.
        state.w118 = state.w28 | state.w52;
        state.w118 = state.w36 & ~state.w118;
        state.w118 ^= state.w52;
        state.w75 = state.w52 & ~state.w28;
        state.w117 = state.w52 & ~state.w75;
        state.w96 = state.w44 | state.w117;
        state.w164 = state.w36 & state.w75;
        state.w164 ^= state.w75;
        state.w152 ^= state.w75;
        state.w152 &= ~state.w44;
        state.w152 ^= state.w123;
        state.w152 &= state.w6;
        state.w159 = state.w36 & state.w75;
        state.w129 ^= state.w75;
        state.w152 ^= state.w129;
        state.w152 &= ~state.w60;
        state.w129 = state.w36 & ~state.w52;
        state.w102 ^= state.w52;
        state.w102 &= ~state.w44;
        state.w102 ^= state.w52;
        state.w102 &= state.w6;
        state.w102 ^= state.w118;
        state.w102 |= state.w60;
        state.w118 = state.w52 & ~state.w44;
        state.w118 ^= state.w164;
        state.w118 &= state.w6;
        state.w118 ^= state.w112;
        state.w118 |= state.w60;
        state.w112 = state.w28 & ~state.w52;
        state.w120 = state.w36 & ~state.w112;
        state.w120 ^= state.w52;
        state.w120 |= state.w44;
        state.w120 ^= state.w159;
        state.w120 &= state.w6;
        state.w159 = state.w36 & ~state.w112;
        state.w159 &= ~state.w44;
        state.w92 = state.w112 & ~state.w44;
        state.w112 = state.w36 & state.w112;
        state.w112 ^= state.w28;
        state.w112 &= state.w44;
        state.w112 = state.w6 & ~state.w112;
        state.w81 = state.w28 & state.w52;
        state.w135 = state.w36 & state.w81;
        state.w135 ^= state.w52;
        state.w135 &= ~state.w44;
        state.w135 ^= state.w164;
        state.w135 = state.w6 & ~state.w135;
        state.w81 ^= state.w36;
        state.w81 &= state.w44;
        state.w81 ^= state.w123;
        state.w81 = state.w6 & state.w81;
        state.w123 = state.w28 ^ state.w52;
        state.w164 = state.w36 & ~state.w123;
        state.w164 ^= state.w117;
        state.w96 ^= state.w164;
        state.w81 ^= state.w96;
        state.w96 = state.w123 ^ state.w36;
        state.w164 = state.w96 ^ state.w44;
        state.w112 ^= state.w164;
        state.w102 ^= state.w112;
        // w3 absorbs the combined result, and w106 and w102 below are masked by the new w3.
        state.w3 ^= state.w102;
        state.w106 &= ~state.w3;
        state.w102 = state.w3 & state.w33;
        state.w129 ^= state.w123;
        state.w159 ^= state.w129;
        state.w135 ^= state.w159;
        state.w118 ^= state.w135;
        state.w5 ^= state.w118;
        // With w5 set, these capture combinations of w5 and w51. w159 = (w5 | w51) & ~w51 equals
        // w5 & ~w51, the same as w129, and w164 = w51 & ~(w51 & w5) equals w51 & ~w5.
        state.w118 = state.w5 ^ state.w51;
        state.w135 = state.w5 | state.w51;
        state.w159 = state.w135 & ~state.w51;
        state.w129 = state.w5 & ~state.w51;
        state.w112 = state.w51 & state.w5;
        state.w164 = state.w51 & ~state.w112;
        state.w117 = state.w36 & state.w123;
        state.w117 ^= state.w75;
        state.w92 ^= state.w117;
        state.w117 = state.w6 & state.w92;
        state.w117 ^= state.w92;
        state.w117 |= state.w60;
        state.w117 ^= state.w81;
        state.w23 ^= state.w117;
        state.w79 &= ~state.w23;
        state.w117 = state.w36 & ~state.w123;
        state.w117 ^= state.w123;
        state.w117 |= state.w44;
        state.w117 ^= state.w96;
        state.w120 ^= state.w117;
        state.w152 ^= state.w120;
        state.w17 ^= state.w152;
        // A chain through w127 and w125 sets w4, which then masks the next long group together
        // with w12, w26, w42 and w58.
        state.w127 = state.w37 & ~state.w127;
        state.w127 = state.w82 ^ state.w127;
        state.w125 ^= state.w127;
        state.w4 ^= state.w125;
        state.w149 |= state.w4;
        state.w149 ^= state.w153;
        state.w149 = state.w12 & ~state.w149;
        // w153 = w26 & w4, and w125 = w4 & ~w153 equals w4 & ~w26. These split w4 by w26 for many
        // products below.
        state.w153 = state.w26 & state.w4;
        state.w125 = state.w4 & ~state.w153;
        state.w127 = state.w42 | state.w125;
        state.w127 ^= state.w153;
        state.w82 = state.w58 | state.w127;
        state.w152 = state.w58 | state.w125;
        state.w73 ^= state.w125;
        state.w125 ^= state.w42;
        state.w120 = state.w42 | state.w153;
        state.w120 ^= state.w4;
        state.w99 ^= state.w153;
        state.w99 |= state.w58;
        state.w99 ^= state.w120;
        state.w120 = state.w42 | state.w153;
        state.w120 ^= state.w153;
        state.w120 |= state.w58;
        state.w117 = state.w42 | state.w153;
        // The old w101 is read into w96 first, then combined with ~w4 and w137 before reaching
        // w149. w158, w103, w134 and w98 follow the same pattern of reading their old value
        // against w4 before being overwritten.
        state.w96 = state.w101 & state.w4;
        state.w96 ^= state.w158;
        state.w96 = state.w12 & ~state.w96;
        state.w123 = state.w4 & ~state.w42;
        state.w81 = state.w58 | state.w123;
        state.w81 ^= state.w125;
        state.w101 &= ~state.w4;
        state.w101 ^= state.w137;
        state.w149 ^= state.w101;
        state.w158 |= state.w4;
        state.w158 ^= state.w116;
        state.w116 = state.w26 & ~state.w4;
        state.w103 |= state.w4;
        state.w103 ^= state.w146;
        state.w96 ^= state.w103;
        state.w134 &= state.w4;
        state.w134 ^= state.w137;
        state.w137 = state.w26 ^ state.w4;
        state.w117 ^= state.w137;
        state.w117 &= ~state.w58;
        state.w103 = state.w137 & ~state.w42;
        state.w101 = state.w42 | state.w137;
        state.w101 ^= state.w116;
        state.w72 ^= state.w101;
        state.w101 = state.w137 & ~state.w42;
        state.w101 = state.w26 ^ state.w101;
        state.w98 &= ~state.w4;
        state.w98 ^= state.w146;
        state.w98 &= state.w12;
        state.w98 ^= state.w158;
        state.w158 = state.w58 & ~state.w98;
        state.w158 ^= state.w149;
        state.w63 ^= state.w158;
        state.w98 &= ~state.w58;
        state.w98 ^= state.w149;
        state.w53 ^= state.w98;
        // After w53 is set, w98, w149 and w158 start from w53 | w29. w158 then becomes (w53 | w29)
        // ^ w29, which equals w53 & ~w29, and w146 holds w29 ^ w53.
        state.w98 = state.w53 | state.w29;
        state.w149 = state.w53 | state.w29;
        state.w158 = state.w53 | state.w29;
        state.w158 ^= state.w29;
        state.w146 = state.w29 ^ state.w53;
        state.w100 &= ~state.w4;
        state.w100 ^= state.w162;
        state.w100 &= state.w12;
        state.w100 ^= state.w134;
        state.w134 = state.w58 | state.w100;
        state.w134 ^= state.w96;
        state.w35 ^= state.w134;
        // With w35 set, these build combinations of w3 and w35, some masked by w11. For example,
        // w162 = w3 & ~(w3 & ~w35) equals w3 & w35, the same as w116.
        state.w134 = state.w3 & ~state.w35;
        state.w162 = state.w3 & ~state.w134;
        state.w116 = state.w35 & state.w3;
        state.w125 = state.w35 & ~state.w3;
        state.w92 = state.w3 | state.w125;
        state.w75 = state.w125 & state.w11;
        state.w108 = state.w125 & state.w11;
        state.w91 = state.w35 ^ state.w3;
        state.w163 = state.w35 | state.w3;
        state.w87 = state.w11 & ~state.w163;
        state.w126 = state.w11 & ~state.w163;
        state.w161 = state.w163 & state.w11;
        state.w100 &= state.w58;
        state.w100 ^= state.w96;
        state.w49 ^= state.w100;
        // w100 serves as scratch three times. The first value goes to w120, the second feeds w96,
        // w155 and w82, and the third is kept after masking by ~w58.
        state.w100 = state.w4 & ~state.w42;
        state.w100 ^= state.w137;
        state.w120 ^= state.w100;
        state.w100 = state.w4 & ~state.w26;
        state.w96 = state.w100 & ~state.w42;
        state.w96 ^= state.w153;
        state.w155 = state.w100 & ~state.w42;
        state.w155 ^= state.w100;
        state.w117 ^= state.w155;
        state.w100 = state.w100 & ~state.w42;
        state.w100 ^= state.w137;
        state.w82 ^= state.w100;
        state.w100 = state.w4 & ~state.w42;
        state.w100 ^= state.w153;
        state.w100 &= ~state.w58;
        // w153 is repurposed as w4 | w26 once its w26 & w4 value has been consumed. w137 then gets
        // (w153 & ~w42) ^ w153, which equals w153 & w42, before w58 masks it.
        state.w153 = state.w4 | state.w26;
        state.w100 ^= state.w153;
        state.w137 = state.w153 & ~state.w42;
        state.w137 ^= state.w153;
        state.w137 = state.w58 & state.w137;
        state.w137 ^= state.w123;
        state.w123 = state.w42 | state.w153;
        state.w123 ^= state.w153;
        state.w155 = state.w58 | state.w123;
        state.w155 ^= state.w127;
        state.w152 ^= state.w123;
        state.w127 = state.w123 & state.w58;
        state.w132 = state.w153 & ~state.w4;
        state.w85 ^= state.w132;
        state.w127 ^= state.w132;
        state.w132 = state.w58 | state.w132;
        state.w132 ^= state.w123;
        state.w103 ^= state.w153;
        state.w103 |= state.w58;
        state.w103 ^= state.w73;
        // w2 is set from w74 here. The following steps split lanes by w2, w24, w40 and w32, for
        // example w88 = w2 ^ w40 and w138 = w24 & w2.
        state.w93 = state.w37 & ~state.w93;
        state.w93 ^= state.w88;
        state.w74 ^= state.w93;
        state.w2 ^= state.w74;
        state.w74 = state.w26 & ~state.w2;
        state.w74 ^= state.w2;
        state.w93 = state.w2 & ~state.w40;
        state.w88 = state.w2 ^ state.w40;
        state.w73 = state.w2 & ~state.w24;
        state.w153 = state.w73 & ~state.w40;
        state.w122 ^= state.w73;
        state.w122 = state.w32 & ~state.w122;
        state.w73 = state.w2 & ~state.w10;
        state.w123 = state.w40 | state.w2;
        state.w138 = state.w24 & state.w2;
        state.w89 = state.w138 & ~state.w40;
        state.w153 ^= state.w138;
        state.w153 |= state.w32;
        state.w123 ^= state.w138;
        state.w123 ^= state.w32;
        state.w150 = state.w2 & ~state.w138;
        state.w111 = state.w40 | state.w150;
        state.w110 = state.w111 & ~state.w32;
        state.w111 |= state.w32;
        state.w93 ^= state.w150;
        state.w107 = state.w138 & ~state.w32;
        state.w78 = state.w2 & ~state.w32;
        state.w114 = state.w24 & ~state.w2;
        state.w115 = state.w114 & ~state.w40;
        state.w131 = state.w114 & ~state.w40;
        state.w131 ^= state.w2;
        state.w131 &= state.w32;
        state.w131 ^= state.w150;
        state.w95 ^= state.w114;
        state.w95 &= ~state.w32;
        state.w114 = state.w24 | state.w2;
        state.w115 ^= state.w114;
        state.w78 ^= state.w115;
        state.w115 = state.w40 | state.w114;
        state.w115 ^= state.w138;
        state.w115 |= state.w32;
        state.w115 ^= state.w114;
        state.w114 = state.w40 | state.w114;
        state.w122 ^= state.w114;
        state.w107 ^= state.w114;
        state.w114 |= state.w32;
        state.w138 = state.w2 & ~state.w40;
        state.w69 = state.w138 & ~state.w32;
        state.w69 ^= state.w88;
        // w88 is reassigned to w24 ^ w2 after its w2 ^ w40 value has reached w69. The later ^= w40
        // turns it into w24 ^ w2 ^ w40 before w110 absorbs it.
        state.w88 = state.w24 ^ state.w2;
        state.w70 = state.w40 | state.w88;
        state.w70 |= state.w32;
        state.w145 = state.w40 | state.w88;
        state.w145 ^= state.w2;
        state.w70 ^= state.w145;
        state.w13 ^= state.w88;
        state.w114 ^= state.w13;
        state.w13 = state.w88 & ~state.w40;
        state.w13 &= state.w32;
        state.w13 ^= state.w138;
        state.w67 ^= state.w88;
        state.w95 ^= state.w67;
        state.w89 ^= state.w88;
        state.w153 ^= state.w89;
        state.w88 ^= state.w40;
        state.w110 ^= state.w88;
        // w113 & ~w37 keeps the lanes of the old w113 outside w37. w130 then uses its own old
        // value, inverted, as a mask before being replaced.
        state.w113 &= ~state.w37;
        state.w113 ^= state.w133;
        state.w130 = state.w113 & ~state.w130;
        state.w130 ^= state.w140;
        state.w140 = state.w59 & state.w130;
        state.w140 ^= state.w18;
        // With w34 set, lanes are split by w34, w2, w26 and w10, with w50, w86 and w105 as outer
        // masks.
        state.w34 ^= state.w140;
        state.w103 |= state.w34;
        state.w103 ^= state.w85;
        state.w132 &= ~state.w34;
        state.w132 ^= state.w127;
        state.w132 = state.w50 & ~state.w132;
        state.w127 = state.w26 & state.w34;
        state.w85 = state.w127 & ~state.w10;
        state.w140 = state.w34 | state.w2;
        state.w113 = state.w140 | state.w10;
        state.w133 = state.w140 & ~state.w2;
        // w88, w89 and w133 all start as w26 & ~w133 from the same old w133. w133 must be read for
        // the first two before it rewrites itself on the third.
        state.w88 = state.w26 & ~state.w133;
        state.w89 = state.w26 & ~state.w133;
        state.w133 = state.w26 & ~state.w133;
        state.w133 ^= state.w2;
        state.w133 &= ~state.w10;
        state.w67 = state.w26 & ~state.w140;
        state.w67 |= state.w10;
        state.w138 = state.w2 & state.w34;
        state.w89 ^= state.w138;
        state.w145 = state.w89 & ~state.w10;
        state.w157 = state.w2 & ~state.w138;
        state.w71 = state.w26 & state.w138;
        state.w71 ^= state.w138;
        state.w113 ^= state.w71;
        state.w152 &= ~state.w34;
        state.w152 ^= state.w81;
        state.w152 = state.w50 & ~state.w152;
        state.w152 ^= state.w103;
        state.w47 ^= state.w152;
        state.w152 = state.w47 & state.w65;
        state.w101 &= ~state.w34;
        state.w101 ^= state.w137;
        state.w101 = state.w50 & ~state.w101;
        state.w137 = state.w34 & ~state.w2;
        state.w103 = state.w26 & state.w137;
        state.w103 ^= state.w138;
        state.w85 ^= state.w103;
        state.w85 = state.w86 & state.w85;
        state.w85 ^= state.w113;
        state.w85 &= ~state.w105;
        state.w103 = state.w86 & state.w103;
        state.w113 = state.w26 & state.w137;
        state.w113 ^= state.w140;
        state.w113 |= state.w10;
        state.w113 ^= state.w74;
        state.w113 = state.w86 & ~state.w113;
        state.w96 |= state.w34;
        state.w96 ^= state.w120;
        state.w101 ^= state.w96;
        state.w21 ^= state.w101;
        // w96 and w101 both become w29 & ~(w5 ^ w21), since w101 still holds the XOR when it is
        // read. w120 = (w21 & ~w5) ^ w5 equals w21 | w5.
        state.w101 = state.w5 ^ state.w21;
        state.w96 = state.w29 & ~state.w101;
        state.w101 = state.w29 & ~state.w101;
        state.w120 = state.w21 & ~state.w5;
        state.w120 ^= state.w5;
        state.w74 = state.w26 & ~state.w34;
        state.w74 ^= state.w138;
        state.w145 = state.w74 ^ state.w145;
        state.w145 = state.w86 & ~state.w145;
        state.w74 = state.w26 & ~state.w34;
        state.w74 = state.w2 ^ state.w74;
        state.w74 &= ~state.w10;
        state.w74 = state.w89 ^ state.w74;
        state.w74 = state.w86 & state.w74;
        state.w89 = state.w2 & ~state.w34;
        state.w138 = state.w26 & state.w89;
        state.w138 = state.w34 ^ state.w138;
        state.w138 |= state.w10;
        state.w140 = state.w89 ^ state.w26;
        state.w81 = state.w10 & state.w140;
        state.w81 = state.w127 ^ state.w81;
        state.w81 = state.w86 & state.w81;
        state.w127 = state.w140 & ~state.w10;
        state.w73 = state.w140 ^ state.w73;
        state.w74 = state.w73 ^ state.w74;
        state.w74 &= ~state.w105;
        state.w89 = state.w26 & state.w89;
        state.w138 = state.w89 ^ state.w138;
        state.w138 = state.w86 & state.w138;
        state.w89 = state.w34 ^ state.w2;
        state.w73 = state.w26 & ~state.w89;
        state.w73 = state.w137 ^ state.w73;
        state.w73 = state.w10 & state.w73;
        state.w73 ^= state.w71;
        state.w73 = state.w86 & ~state.w73;
        state.w127 = state.w89 ^ state.w127;
        state.w81 = state.w127 ^ state.w81;
        state.w81 |= state.w105;
        state.w127 = state.w89 ^ state.w10;
        state.w145 = state.w127 ^ state.w145;
        state.w74 = state.w145 ^ state.w74;
        // w39 is set from here on and drives the next block, which combines it with w31, w47, w61,
        // w63, w65 and w23.
        state.w39 = state.w74 ^ state.w39;
        state.w74 = state.w39 | state.w31;
        state.w74 &= ~state.w47;
        state.w145 = state.w31 & ~state.w39;
        state.w152 = state.w145 ^ state.w152;
        state.w152 = state.w63 & ~state.w152;
        state.w145 = state.w39 | state.w31;
        state.w145 = state.w65 ^ state.w145;
        state.w127 = state.w145 & state.w47;
        state.w145 &= state.w47;
        state.w71 = state.w39 | state.w31;
        state.w71 = state.w151 ^ state.w71;
        state.w137 = state.w47 & ~state.w71;
        state.w136 = state.w39 | state.w136;
        state.w136 = state.w31 ^ state.w136;
        // w61 & ~w39 followed by ^ w61 gives w61 & w39. With w61=1100 and w39=1010, 0100 ^ 1100 =
        // 1000.
        state.w128 = state.w61 & ~state.w39;
        state.w128 = state.w61 ^ state.w128;
        state.w160 = state.w128 & ~state.w31;
        state.w94 = state.w128 & ~state.w23;
        state.w68 = state.w65 & ~state.w39;
        state.w68 = state.w97 ^ state.w68;
        state.w145 = state.w68 ^ state.w145;
        state.w145 = state.w63 & ~state.w145;
        state.w68 = state.w39 | state.w61;
        state.w68 = state.w61 ^ state.w68;
        state.w76 = state.w68 & state.w31;
        state.w68 &= state.w31;
        state.w64 = state.w39 | state.w141;
        state.w80 = state.w47 | state.w64;
        state.w80 = state.w71 ^ state.w80;
        state.w152 = state.w80 ^ state.w152;
        state.w127 = state.w64 ^ state.w127;
        state.w127 = state.w63 & ~state.w127;
        state.w141 = state.w39 | state.w141;
        state.w141 = state.w65 ^ state.w141;
        state.w137 = state.w141 ^ state.w137;
        state.w64 = state.w31 & ~state.w39;
        state.w64 = state.w142 ^ state.w64;
        state.w64 &= ~state.w47;
        state.w64 = state.w141 ^ state.w64;
        state.w64 &= state.w63;
        state.w80 = state.w77 & ~state.w39;
        state.w80 = state.w55 ^ state.w80;
        state.w74 = state.w80 ^ state.w74;
        state.w145 = state.w74 ^ state.w145;
        state.w74 = state.w77 & ~state.w39;
        state.w71 = state.w39 | state.w61;
        state.w71 = state.w31 & ~state.w71;
        state.w71 = state.w23 | state.w71;
        state.w124 = state.w39 | state.w65;
        state.w56 = state.w39 | state.w97;
        state.w56 = state.w151 ^ state.w56;
        state.w56 = state.w47 & ~state.w56;
        state.w56 = state.w124 ^ state.w56;
        state.w64 ^= state.w56;
        // w65 is changed only after its earlier value has fed w145, w68, w141 and w124. This step
        // adds w39 to it before the w47 and w63 masks.
        state.w65 ^= state.w39;
        state.w65 &= state.w47;
        state.w56 = state.w39 | state.w97;
        state.w56 = state.w97 ^ state.w56;
        state.w65 ^= state.w56;
        state.w65 &= state.w63;
        state.w124 = state.w56 & ~state.w47;
        state.w124 = state.w141 ^ state.w124;
        state.w127 ^= state.w124;
        state.w77 &= ~state.w39;
        state.w77 = state.w151 ^ state.w77;
        state.w151 = state.w47 & ~state.w77;
        state.w151 = state.w136 ^ state.w151;
        state.w136 = state.w39 | state.w55;
        state.w136 = state.w47 & ~state.w136;
        state.w136 = state.w80 ^ state.w136;
        state.w65 ^= state.w136;
        state.w136 = state.w39 | state.w61;
        state.w80 = state.w47 & ~state.w39;
        state.w80 = state.w74 ^ state.w80;
        state.w80 = state.w63 & ~state.w80;
        state.w80 = state.w151 ^ state.w80;
        state.w151 = state.w61 ^ state.w39;
        state.w160 = state.w151 ^ state.w160;
        state.w160 = state.w23 | state.w160;
        state.w97 = state.w97 ^ state.w39;
        state.w97 &= state.w47;
        state.w97 = state.w56 ^ state.w97;
        state.w97 = state.w63 & ~state.w97;
        state.w97 ^= state.w137;
        // w137 is rebuilt from w142 ^ w39 while w142 still holds its earlier value, because w142
        // is changed only after this.
        state.w137 = state.w142 ^ state.w39;
        state.w137 = state.w47 & ~state.w137;
        state.w137 = state.w77 ^ state.w137;
        state.w137 = state.w63 & state.w137;
        state.w142 &= ~state.w39;
        state.w142 = state.w31 ^ state.w142;
        state.w142 = state.w47 & ~state.w142;
        state.w137 = state.w142 ^ state.w137;
        state.w142 = state.w61 & ~state.w39;
        state.w142 = state.w31 | state.w142;
        state.w142 = state.w151 ^ state.w142;
        state.w142 = state.w23 | state.w142;
        // Returns to the w34/w2/w26 group to finish w43. The value of w43 then selects among terms
        // from the w5, w51 and w121 group.
        state.w88 = state.w89 ^ state.w88;
        state.w67 = state.w88 ^ state.w67;
        state.w113 = state.w67 ^ state.w113;
        state.w67 = state.w10 & state.w89;
        state.w67 = state.w140 ^ state.w67;
        state.w138 ^= state.w67;
        state.w81 = state.w138 ^ state.w81;
        state.w43 = state.w81 ^ state.w43;
        // With w43 set, w121, w35 and w27 act as successive masks. w46, w6 and w20 receive the
        // three results of this block.
        state.w81 = state.w135 & ~state.w43;
        state.w138 = state.w135 & ~state.w43;
        state.w138 = state.w159 ^ state.w138;
        state.w67 = state.w121 & state.w138;
        state.w140 = state.w112 & ~state.w43;
        state.w140 = state.w121 & state.w140;
        state.w88 = state.w129 & ~state.w43;
        state.w88 = state.w164 ^ state.w88;
        state.w88 = state.w35 & ~state.w88;
        state.w77 = state.w43 | state.w5;
        state.w77 = state.w51 ^ state.w77;
        state.w77 = state.w121 & state.w77;
        state.w56 = state.w5 & ~state.w43;
        state.w56 = state.w51 ^ state.w56;
        state.w74 = state.w5 & ~state.w43;
        state.w74 = state.w135 ^ state.w74;
        state.w74 = state.w121 & state.w74;
        state.w124 = state.w5 & ~state.w43;
        state.w124 = state.w159 ^ state.w124;
        state.w74 ^= state.w124;
        state.w74 = state.w35 & ~state.w74;
        state.w124 = state.w43 | state.w112;
        state.w141 = state.w121 & ~state.w124;
        state.w104 = state.w129 ^ state.w43;
        state.w140 = state.w104 ^ state.w140;
        state.w104 = state.w135 & ~state.w43;
        state.w104 = state.w5 ^ state.w104;
        state.w104 |= state.w121;
        state.w104 = state.w56 ^ state.w104;
        state.w139 = state.w118 ^ state.w43;
        state.w139 = state.w121 & state.w139;
        state.w139 = state.w81 ^ state.w139;
        state.w139 = state.w35 & ~state.w139;
        state.w139 = state.w104 ^ state.w139;
        state.w104 = state.w43 | state.w118;
        state.w104 = state.w121 & state.w104;
        state.w104 = state.w138 ^ state.w104;
        state.w88 = state.w104 ^ state.w88;
        state.w104 = state.w5 & ~state.w43;
        state.w104 = state.w118 ^ state.w104;
        state.w104 = state.w121 & ~state.w104;
        state.w129 &= ~state.w43;
        state.w129 = state.w135 ^ state.w129;
        state.w135 = state.w43 | state.w5;
        state.w135 = state.w112 ^ state.w135;
        state.w135 |= state.w121;
        state.w135 = state.w124 ^ state.w135;
        state.w135 = state.w35 & state.w135;
        state.w135 = state.w140 ^ state.w135;
        state.w135 = state.w27 & ~state.w135;
        state.w159 = state.w43 | state.w159;
        state.w159 = state.w112 ^ state.w159;
        state.w67 = state.w159 ^ state.w67;
        state.w159 = state.w164 ^ state.w43;
        state.w140 = state.w121 & state.w159;
        state.w140 = state.w56 ^ state.w140;
        state.w56 = state.w159 ^ state.w121;
        state.w74 = state.w56 ^ state.w74;
        state.w135 ^= state.w74;
        state.w135 ^= state.w86;
        state.w159 = state.w121 & ~state.w159;
        state.w159 = state.w129 ^ state.w159;
        state.w159 = state.w35 & state.w159;
        state.w159 = state.w164 ^ state.w159;
        state.w159 = state.w27 & ~state.w159;
        // (w5 & ~w43) ^ w5 equals w5 & w43. With w5=1100 and w43=1010, 0100 ^ 1100 = 1000.
        state.w164 = state.w5 & ~state.w43;
        state.w164 = state.w5 ^ state.w164;
        state.w104 = state.w164 ^ state.w104;
        state.w104 = state.w35 & ~state.w104;
        state.w104 ^= state.w67;
        state.w159 ^= state.w104;
        state.w46 ^= state.w159;
        state.w159 = state.w43 | state.w51;
        state.w159 = state.w112 ^ state.w159;
        state.w77 ^= state.w159;
        state.w77 = state.w35 & ~state.w77;
        state.w77 = state.w140 ^ state.w77;
        state.w77 = state.w77 & state.w27;
        state.w77 = state.w139 ^ state.w77;
        state.w6 = state.w77 ^ state.w6;
        state.w77 = state.w43 | state.w5;
        state.w141 = state.w77 ^ state.w141;
        state.w118 &= ~state.w43;
        state.w118 = state.w35 & state.w118;
        state.w118 = state.w141 ^ state.w118;
        state.w118 = state.w27 & state.w118;
        state.w118 = state.w88 ^ state.w118;
        state.w20 = state.w118 ^ state.w20;
        // w89 still holds w34 ^ w2 from the earlier block. These steps mask it by w26, mix in w157
        // and w103, mask by w105 and fold the result into w45.
        state.w89 = state.w26 & state.w89;
        state.w89 = state.w157 ^ state.w89;
        state.w103 = state.w89 ^ state.w103;
        state.w103 |= state.w105;
        state.w103 = state.w113 ^ state.w103;
        state.w45 = state.w103 ^ state.w45;
        // With w45 set, the last steps form combinations with w29 and w53. w89 = (w53 | w45) ^ w45
        // equals w53 & ~w45, and w157 = w45 & ~w53.
        state.w103 = state.w45 | state.w29;
        state.w113 = state.w53 | state.w103;
        state.w113 = state.w29 ^ state.w113;
        state.w89 = state.w53 | state.w45;
        state.w89 = state.w45 ^ state.w89;
        state.w157 = state.w45 & ~state.w53;
    }
}
