/*
 * Exercises four BlockTransform rounds on a CipherState whose int fields are filled by reflection
 * from seeded random numbers. run applies a round, requires processBlock to leave its byte arrays
 * untouched, then for each of the 32 bit positions rebuilds the state with every field all ones or
 * all zeros by that bit and requires the round's result there to match the same bit of the full
 * result. That holds only if every output bit depends on the same bit of the inputs, as with AND,
 * OR, XOR and NOT. The returned Arrays.hashCode of all fields is compared with a fixed number per
 * round.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Comparator;
import java.util.Random;
import java.util.function.Function;

import org.junit.Test;

/**
 * Each round through BlockTransform: what its comments state, that every bit position is a lane
 * of its own, that the byte arrays are left alone, and a fingerprint of its whole network.
 */
public class RoundsTest {

    private static final Field[] FIELDS = CipherState.class.getDeclaredFields();

    static {
        // getDeclaredFields has no set order, so sorting by name fixes the order of values and
        // hence the fingerprint.
        Arrays.sort(FIELDS, Comparator.comparing(Field::getName));
    }

    private static int[] values(CipherState state) throws IllegalAccessException {
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < FIELDS.length; i++) {
            values[i] = FIELDS[i].getInt(state);
        }
        return values;
    }

    private static CipherState state(int[] values) throws IllegalAccessException {
        CipherState state = new CipherState();
        for (int i = 0; i < FIELDS.length; i++) {
            FIELDS[i].setInt(state, values[i]);
        }
        return state;
    }

    private static CipherState random() throws IllegalAccessException {
        // Seed 24 yields the same state on every run, which is what lets each fingerprint be a
        // constant.
        Random random = new Random(24);
        int[] values = new int[FIELDS.length];
        for (int i = 0; i < values.length; i++) {
            values[i] = random.nextInt();
        }
        return state(values);
    }

    /**
     * Runs the round on the state, checks the arrays and the lanes, and returns its fingerprint.
     */
    private static int run(Function<CipherState, BlockTransform> round, CipherState state) throws IllegalAccessException {
        int[] before = values(state);
        byte[] input = {1, 2, 3};
        byte[] output = new byte[3];
        round.apply(state).processBlock(input, output);
        assertArrayEquals(new byte[] {1, 2, 3}, input);
        assertArrayEquals(new byte[3], output);
        int[] after = values(state);
        for (int lane = 0; lane < 32; lane++) {
            int[] alone = new int[before.length];
            for (int i = 0; i < before.length; i++) {
                // -(bit) turns 1 into -1 (all 32 bits set) and 0 into 0; e.g. 0b0100 in lane 2
                // becomes -1.
                alone[i] = -((before[i] >>> lane) & 1);
            }
            CipherState laneState = state(alone);
            // Null arrays are passed because the round was just shown to leave them alone.
            round.apply(laneState).processBlock(null, null);
            int[] laneAfter = values(laneState);
            for (int i = 0; i < after.length; i++) {
                assertEquals(FIELDS[i].getName() + " in lane " + lane, -((after[i] >>> lane) & 1), laneAfter[i]);
            }
        }
        // Hashes the fields in sorted-name order, so adding or renaming a field changes every
        // fingerprint.
        return Arrays.hashCode(after);
    }

    @Test
    public void bitsliceRound() throws Exception {
        CipherState state = random();
        // Kept before the run because the round overwrites f193 with the old value XOR f9.
        int f193 = state.f193;
        assertEquals(13280019, run(BitsliceRound::new, state));
        assertEquals(~state.f192, state.f8);
        assertEquals(f193 ^ state.f9, state.f193);
        assertEquals(state.f46 | state.f192, state.f99);
    }

    @Test
    public void bitsliceRound2() throws Exception {
        CipherState state = random();
        assertEquals(-802986645, run(BitsliceRound2::new, state));
        assertEquals((state.c | state.bk) ^ state.aT, state.ap);
        assertEquals(state.N & state.F, state.bo);
        assertEquals(state.N & state.F, state.W);
        assertEquals(state.N & ~state.F, state.bt);
        assertEquals(state.F ^ state.N, state.aN);
    }

    @Test
    public void bitslicedSboxRound() throws Exception {
        CipherState state = random();
        // 1100 ^ 1010 ^ 0110 yields 0000, which w148 absorbs.
        state.w120 = 0b1100;
        state.w160 = 0b1010;
        state.w25 = 0b0110;
        int w148 = state.w148;
        assertEquals(2141722827, run(BitslicedSboxRound::new, state));
        assertEquals(w148, state.w148);
        assertEquals(state.w53 & ~state.w45, state.w89);
        assertEquals(state.w45 & ~state.w53, state.w157);
    }

    @Test
    public void roundTransform() throws Exception {
        CipherState state = random();
        // r8 = 0001 and r2 = 1010 give 1011, which passes unchanged into r15 here.
        state.r8 = 0b0001;
        state.r2 = 0b1010;
        state.r9 = state.r10 = state.r11 = state.r12 = state.r14 = state.r15 = 0;
        state.r13 = -1;
        assertEquals(640615076, run(RoundTransform::new, state));
        assertEquals(0b1011, state.r15);
        assertEquals(state.r51 | state.r62, state.r34);
        assertEquals(state.r28 ^ (state.r112 | state.r150), state.r51);
    }
}
