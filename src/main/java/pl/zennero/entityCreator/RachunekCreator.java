/*
 * Builds a Rachunek from an Order by reading the order's ProductForOrder rows through
 * ProductForOrderDao and turning each row into one TowarDoRachunku. For product rows, ProductDao
 * supplies the product id. Addon rows from getAddons become three parallel lists. Times, author
 * and the total are copied from the order, and the host print server is left empty unless the
 * two-argument overload sets it.
 */
package pl.zennero.entityCreator;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.inject.Inject;

import pl.zennero.dao.ProductDao;
import pl.zennero.dao.ProductForOrderDao;
import pl.zennero.items.Order;
import pl.zennero.items.Product;
import pl.zennero.items.ProductForOrder;
import pl.zennero.itemsForApi.Rachunek;
import pl.zennero.itemsForApi.TowarDoRachunku;

public class RachunekCreator {

    private ProductForOrderDao productForOrderDao;

    private ProductDao productDao;

    @Inject
    public RachunekCreator(ProductForOrderDao productForOrderDao, ProductDao productDao) {
        this.productForOrderDao = productForOrderDao;
        this.productDao = productDao;
    }

    public Rachunek createRachunek(Order order) {
        Rachunek rachunek = new Rachunek(order);
        // Empty by default. The overload taking hostPrintServer overwrites this after the whole
        // bill is built.
        rachunek.setHostPrintServer("");
        // The total comes from its own call to getProductsForOrder. It is not computed from the
        // list the loop below walks, so both calls must return the same rows for the total to
        // match the entries.
        rachunek.setKwota(Order.countPrice(productForOrderDao.getProductsForOrder(order)));
        ArrayList<TowarDoRachunku> towary = new ArrayList<>();
        rachunek.setCzasRachWstepny(order.getInitialTime());
        rachunek.setCzasRozpoczecia(order.getStartTime());
        for (ProductForOrder p : productForOrderDao.getProductsForOrder(order)) {
            TowarDoRachunku towar = new TowarDoRachunku();
            // Line rows get no product lookup. They carry zero quantity, zero price and zero
            // discount, status id 2 and kreska set, and they have no id or name.
            if (p.isLine()) {
                towar.setNetto(0.0);
                towar.setIlosc(0.0);
                towar.setSciaganieZeStanu(true);
                towar.setBlokadaRabatu(false);
                towar.setWydrukowaneNaKuchnie(false);
                towar.setRabat(0.0);
                towar.setStatusId(2);
                towar.setKreska(true);
            } else {
                try {
                    // The entry's product id is taken from the Product row whose "id" column
                    // matches p.getProductId(), not from p itself.
                    Product defaultProduct = productDao.queryBuilder().where().eq("id", p.getProductId()).queryForFirst();
                    towar.setIdTowaru(defaultProduct.getId());
                    towar.setUwaga(p.getComment());
                    towar.setIlosc(p.getAmount());
                    towar.setNetto(p.getPriceNetto());
                    towar.setBlokadaRabatu(p.isDiscountBlock());
                    towar.setRabat(p.getDiscount());
                    towar.setWydrukowaneNaKuchnie(p.isPrintedOnKitchen());
                    towar.setSciaganieZeStanu(p.isFromState());
                    towar.setStatusId(p.getStateId());
                    towar.setNazwa(p.getName());
                    towar.setWartoscVat(p.getVatValue());
                    ArrayList<Long> idDodatkow = new ArrayList<>();
                    ArrayList<Double> iloscDodatku = new ArrayList<>();
                    ArrayList<String> nazwyDodatkow = new ArrayList<>();
                    // Addons are fetched once for the null check and again for the loop. A null
                    // result leaves the three lists empty rather than unset.
                    if (productForOrderDao.getAddons(p) != null) {
                        for (ProductForOrder a : productForOrderDao.getAddons(p)) {
                            Product defaultAddonProduct = productDao.queryBuilder().where().eq("id", a.getProductId()).queryForFirst();
                            idDodatkow.add(defaultAddonProduct.getId());
                            iloscDodatku.add(a.getAmount());
                            nazwyDodatkow.add(a.getName());
                        }
                    }
                    // The three lists are parallel: index i in each one describes the same addon,
                    // in the order getAddons returned them.
                    towar.setIdDodatków(idDodatkow);
                    towar.setIloscDodatku(iloscDodatku);
                    towar.setNazwyDodatkow(nazwyDodatkow);
                } catch (SQLException e) {
                    e.printStackTrace();
                }
            }
            towary.add(towar);
        }

        rachunek.setTowary(towary);
        rachunek.setIdUżytkownika(order.getAuthor());
        return rachunek;
    }

    /**
     * Builds the bill as above, then replaces the empty host print server with the given one.
     */
    public Rachunek createRachunek(Order order, String hostPrintServer) {
        Rachunek rachunek = createRachunek(order);
        rachunek.setHostPrintServer(hostPrintServer);
        return rachunek;
    }


}
