/*
 * ORMLite DAO for ProductGroup rows keyed by Long, where each group points to its parent through
 * parentId. It clears the table, lists a group's direct children and tests for a direct parent
 * link. Query failures are logged and read as an empty list or false.
 */
package pl.zennero.dao;

import com.j256.ormlite.dao.BaseDaoImpl;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import pl.zennero.items.ProductGroup;

public class ProductGroupDao extends BaseDaoImpl<ProductGroup, Long> {
    public ProductGroupDao(Class<ProductGroup> dataClass) throws SQLException {
        super(dataClass);
    }

    public ProductGroupDao(ConnectionSource connectionSource, Class<ProductGroup> dataClass) throws SQLException {
        super(connectionSource, dataClass);
    }

    public ProductGroupDao(ConnectionSource connectionSource, DatabaseTableConfig<ProductGroup> tableConfig) throws SQLException {
        super(connectionSource, tableConfig);
    }

    public void deleteAll() {
        try {
            List<ProductGroup> productGroups = queryForAll();
            delete(productGroups);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns children one level down only, so walking a whole tree needs repeated calls. A group
     * with no children and a failed query both give an empty list.
     */
    public List<ProductGroup> getSubGroups(long id) {
        try {
            return queryBuilder()
                    .where()
                    .eq("parentId", id)
                    .query();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    /**
     * True only when parentId is childId's direct parent, so a grandparent gives false. Also false
     * for an unknown childId and on a query failure.
     */
    public boolean isParentGroup(long parentId, long childId){
        try {
            ProductGroup productGroup = queryBuilder()
                    .where()
                    .eq("id", childId)
                    .queryForFirst();
            if(productGroup != null && productGroup.getParentId() == parentId)
                return true;

        } catch (SQLException e) {
            e.printStackTrace();
        }

        return false;
    }
}
