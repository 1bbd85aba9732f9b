/*
 * Serializable holder for a payload, its signature and a key id; equality, hashing and printing
 * use all three.
 */
package unnamed;

import tv.onyx.gate.data.LaunchResponseDto$Companion;

@kotlinx.serialization.Serializable
public final class LaunchResponseDto {
    public static final LaunchResponseDto$Companion Companion = new LaunchResponseDto$Companion();
    public final String keyId;
    public final String payload;
    public final String signature;

    /**
     * i carries one bit per field present, and mask 7 needs the low three. Example: i = 5 gives 5
     * & 7 = 5, so the missing-field error is raised.
     */
    public LaunchResponseDto(int i, String str, String str2, String str3) {
        // All three fields are required
        if (7 != (i & 7)) {
            SerializationErrors.throwMissingFieldException(i, 7, LaunchResponseDtoSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.payload = str;
        this.signature = str2;
        this.keyId = str3;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LaunchResponseDto)) {
            return false;
        }
        LaunchResponseDto other = (LaunchResponseDto) obj;
        if (!ObjectUtils.areEqual(this.payload, other.payload)) {
            return false;
        }
        if (!ObjectUtils.areEqual(this.signature, other.signature)) {
            return false;
        }
        return ObjectUtils.areEqual(this.keyId, other.keyId);
    }

    @Override
    public final int hashCode() {
        return this.keyId.hashCode() + SupportUtils.combineHash(this.payload.hashCode() * 31, 31, this.signature);
    }

    @Override
    public final String toString() {
        // Prints as LaunchResponseDto(payload=..., signature=..., keyId=...).
        return SupportUtils.concat(Strings.concat("LaunchResponseDto(payload=", this.payload, ", signature=", this.signature, ", keyId="), this.keyId, ")");
    }
}
