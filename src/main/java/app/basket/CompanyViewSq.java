/*
 * Immutable pair of a company id and a time with value-based equality and hashing, so it can serve
 * as a map key or set element by value.
 */
package app.basket;

public final class CompanyViewSq {

    public final int companyId;
    public final int time;

    public CompanyViewSq(int companyId, int time){
        this.companyId = companyId;
        this.time = time;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            // Null and objects of other types are never equal; otherwise companyId and time must
            // both match.
            if (other instanceof CompanyViewSq) {
                if (this.companyId != ((CompanyViewSq) other).companyId) {
                    return false;
                } else if (this.time != ((CompanyViewSq) other).time) {
                    return false;
                } else {
                    return true;
                }
            } else {
                return false;
            }
        }
    }

    @Override
    public int hashCode() {
        int companyIdHash = Integer.hashCode(this.companyId);
        // Combines the fields with the multiplier 31: companyId=7 and time=3 give 7*31+3 = 220.
        return Integer.hashCode(this.time) + companyIdHash * 31;
    }

    @Override
    public String toString() {
        return "CompanyViewSq(company_id=" + this.companyId + ", time=" + this.time + ")";
    }
}
