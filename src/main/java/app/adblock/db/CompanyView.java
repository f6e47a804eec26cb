/*
 * Immutable row holding an integer id and time, built by LoadCompanyViews from each queried
 * CompanyViewSq; two rows are equal only when both fields match, and hashCode and toString use the
 * same two fields.
 */
package app.adblock.db;

/**
 * Company view row from the database.
 */
    public final class CompanyView {
        public final int id;
        public final int time;

        public CompanyView(int id, int time) {
            this.id = id;
            this.time = time;
        }

        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof CompanyView)) {
                return false;
            } else {
                CompanyView view = (CompanyView)other;
                if (this.id != view.id) {
                    return false;
                } else {
                    return this.time == view.time;
                }
            }
        }

        @Override
        public final int hashCode() {
            int result = Integer.hashCode(this.id);
            // Integer.hashCode returns the value itself, so id 2 and time 5 give 2 * 31 + 5 = 67;
            // equal rows always hash alike.
            return result * 31 + Integer.hashCode(this.time);
        }

        @Override
        public final String toString() {
            return "CompanyViewDb(companyId=" + this.id + ", time=" + this.time + ")";
        }
    }
