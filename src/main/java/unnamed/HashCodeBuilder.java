package unnamed;

/**
 * Builds a hash starting at 1 and computing hash*31 plus each value; for example hashBoolean(true)
 * then hashObject(null) gives 32, then 992.
 */
public final class HashCodeBuilder {
	private static int PRIME = 31;
	private int hash = 1;

	public final int getHash() {
		return hash;
	}

	public final HashCodeBuilder hashObject(Object obj) {
		this.hash = (hash * PRIME + (obj == null ? 0 : obj.hashCode()));
		return this;
	}

	public final HashCodeBuilder hashBoolean(boolean b) {
		this.hash = (PRIME * hash + (b ? 1 : 0));
		return this;
	}
}
