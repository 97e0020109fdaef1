package unnamed;

/**
 * One round that works on a shared CipherState; the two byte arrays belong to the form only.
 */
interface BlockTransform {

    void processBlock(byte[] input, byte[] output);
}
