/*
 * Holds the working state that BlockTransform rounds share, as plain mutable int fields. The class
 * has no methods or constructor of its own, so every read and write goes straight to a field, and
 * a new instance starts with every word at zero as Java defaults int fields. An int has 32 bit
 * positions, so each word carries one bit for each of 32 lanes at once. The fields are
 * package-private, so only code in this package can reach them.
 */
package unnamed;

/**
 * The words that the four bitsliced rounds read and write in place; each bit position is a lane.
 */
final class CipherState {
    /**
     * The f-numbered words run from f1 to f50 and then resume at f57, up to f193; no fields f51 to
     * f56 exist, so code naming one of them does not compile.
     */
    int f1, f2, f3, f4, f5, f6, f7, f8, f9, f10, f11, f12, f13, f14, f15, f16, f17, f18, f19, f20,
        f21, f22, f23, f24, f25, f26, f27, f28, f29, f30, f31, f32, f33, f34, f35, f36, f37, f38,
        f39, f40, f41, f42, f43, f44, f45, f46, f47, f48, f49, f50, f57, f58, f59, f60, f61, f62,
        f63, f64, f65, f66, f67, f68, f69, f70, f71, f72, f73, f74, f75, f76, f77, f78, f79, f80,
        f81, f82, f83, f84, f85, f86, f87, f88, f89, f90, f91, f92, f93, f94, f95, f96, f97, f98,
        f99, f100, f101, f102, f103, f104, f105, f106, f107, f108, f109, f110, f111, f112, f113,
        f114, f115, f116, f117, f118, f119, f120, f121, f122, f123, f124, f125, f126, f127, f128,
        f129, f130, f131, f132, f133, f134, f135, f136, f137, f138, f139, f140, f141, f142, f143,
        f144, f145, f146, f147, f148, f149, f150, f151, f152, f153, f154, f155, f156, f157, f158,
        f159, f160, f161, f162, f163, f164, f165, f166, f167, f168, f169, f170, f171, f172, f173,
        f174, f175, f176, f177, f178, f179, f180, f181, f182, f183, f184, f185, f186, f187, f188,
        f189, f190, f191, f192, f193;
    /**
     * A bank of letter-named words; like the other banks, they are independent int fields, and the
     * code imposes no order or grouping between them.
     */
    int A, B, C, D, F, G, H, I, J, K, L, M, N, O, P, Q, S, T, V, W, X, Y, a, b, c, d, e, f, g, h, i,
        j, k, l, n, o, p, q, r, s, t, u, v, w, x, y, z, aA, aB, aC, aD, aE, aG, aH, aI, aJ, aK, aL,
        aN, aO, aP, aQ, aR, aS, aT, aU, aV, aW, aX, aY, aZ, aa, ab, ac, ae, af, ag, ah, ai, aj, ak,
        al, am, an, ao, ap, aq, ar, as, at, au, av, aw, ax, ay, az, bA, bB, bC, bD, bE, bF, bG, bH,
        bI, bJ, bK, bL, bM, bN, bO, bP, bQ, bR, bT, bU, bV, bW, bX, bY, bZ, ba, bb, bc, bd, be, bg,
        bh, bi, bj, bk, bl, bm, bn, bo, bp, bq, br, bs, bt, bu, bv, bw, bx, by, bz, cb, cc, cd, ce,
        cf, cg, ch, ci;
    /**
     * The w-numbered words run from w0 to w164 but leave out w7, w15, w19, w48 and w57.
     */
    int w0, w1, w2, w3, w4, w5, w6, w8, w9, w10, w11, w12, w13, w14, w16, w17, w18, w20, w21, w22,
        w23, w24, w25, w26, w27, w28, w29, w30, w31, w32, w33, w34, w35, w36, w37, w38, w39, w40,
        w41, w42, w43, w44, w45, w46, w47, w49, w50, w51, w52, w53, w54, w55, w56, w58, w59, w60,
        w61, w62, w63, w64, w65, w66, w67, w68, w69, w70, w71, w72, w73, w74, w75, w76, w77, w78,
        w79, w80, w81, w82, w83, w84, w85, w86, w87, w88, w89, w90, w91, w92, w93, w94, w95, w96,
        w97, w98, w99, w100, w101, w102, w103, w104, w105, w106, w107, w108, w109, w110, w111, w112,
        w113, w114, w115, w116, w117, w118, w119, w120, w121, w122, w123, w124, w125, w126, w127,
        w128, w129, w130, w131, w132, w133, w134, w135, w136, w137, w138, w139, w140, w141, w142,
        w143, w144, w145, w146, w147, w148, w149, w150, w151, w152, w153, w154, w155, w156, w157,
        w158, w159, w160, w161, w162, w163, w164;
    /**
     * The r-numbered words run from r1 to r154 with no gaps.
     */
    int r1, r2, r3, r4, r5, r6, r7, r8, r9, r10, r11, r12, r13, r14, r15, r16, r17, r18, r19, r20,
        r21, r22, r23, r24, r25, r26, r27, r28, r29, r30, r31, r32, r33, r34, r35, r36, r37, r38,
        r39, r40, r41, r42, r43, r44, r45, r46, r47, r48, r49, r50, r51, r52, r53, r54, r55, r56,
        r57, r58, r59, r60, r61, r62, r63, r64, r65, r66, r67, r68, r69, r70, r71, r72, r73, r74,
        r75, r76, r77, r78, r79, r80, r81, r82, r83, r84, r85, r86, r87, r88, r89, r90, r91, r92,
        r93, r94, r95, r96, r97, r98, r99, r100, r101, r102, r103, r104, r105, r106, r107, r108,
        r109, r110, r111, r112, r113, r114, r115, r116, r117, r118, r119, r120, r121, r122, r123,
        r124, r125, r126, r127, r128, r129, r130, r131, r132, r133, r134, r135, r136, r137, r138,
        r139, r140, r141, r142, r143, r144, r145, r146, r147, r148, r149, r150, r151, r152, r153,
        r154;
}
