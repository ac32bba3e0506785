/*
 * Binds a list of measurement records to rows of the cardviewmeasure layout. Each row shows a
 * date, a measurement name, and a value with its unit. A bind parses the record's "/Date(millis)/"
 * date, then walks a fixed chain of eighteen fields and shows only the first that is not null. The
 * constructor stores the caller's list by reference, so later changes to it appear once the
 * adapter is notified.
 */
package com.fenreren.gym247fitness.Retrofit_measure;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.fenreren.gym247fitness.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.TimeZone;

public class DataAdapter extends RecyclerView.Adapter<DataAdapter.ViewHolder> {

    private ArrayList<AndroidVersion> items;

    public DataAdapter(ArrayList<AndroidVersion> items) {
        this.items = items;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself, while passing parent
        // still applies its layout parameters.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.cardviewmeasure, parent, false);
        return new ViewHolder(v);
    }


   @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

       SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
       // Removing the wrapper turns "/Date(1500000000000)/" into "1500000000000". A null date
       // throws NullPointerException, and a non-numeric remainder throws NumberFormatException,
       // both before any text is set.
       String millis = items.get(position).getMsmtdate().replace("/Date(", "").replace(")/", "");
       Date resultDate = new Date(Long.parseLong(millis));
       // Dates use Los Angeles time rather than the device zone, so an instant at 00:30 UTC shows
       // as the previous day.
       dateFormat.setTimeZone(TimeZone.getTimeZone("America/Los_Angeles"));
       String date = dateFormat.format(resultDate);
       holder.date.setText(date);

       // Each field is read here only to test for null. The branches call the getter again for the
       // text, so both reads in a branch must name the same field.
       String weight = items.get(position).getWeight();
       String chest1 = items.get(position).getChest1();
       String abs1 =items.get(position).getAbs1();
       String waist = items.get(position).getWaist();
       String thigh = items.get(position).getThigh();
       String neck = items.get(position).getNeck();
       String shoulder = items.get(position).getShoulder();
       String chest2 = items.get(position).getChest2();
       String forearms = items.get(position).getForearms();
       String biceps = items.get(position).getBiceps();
       String wrist = items.get(position).getWrist();
       String abs2 = items.get(position).getAbs2();
       String hip = items.get(position).getHip();
       String calves = items.get(position).getCalves();
       String ankles = items.get(position).getAnkles();
       String blood = items.get(position).getBlood();
       String sugar = items.get(position).getSugar();
       String height = items.get(position).getHeight();

       // Each record carries a single measurement; show the first one present
       if (weight != null){
           // Only weight replaces ".000", with " Kg", so "70.000" shows "70 Kg". A weight such as
           // "70.500" has no match and shows unchanged.
           holder.value.setText(items.get(position).getWeight().replace(".000"," Kg"));
           holder.name.setText("Weight");
       }
       else if (chest1 != null){
           // The remaining fields strip ".00" and add " cm" (blood pressure " mmHg", sugar
           // " mg/dL"): "35.00" becomes "35 cm". A value such as "35.50" has no match and gets no
           // unit.
           holder.value.setText(items.get(position).getChest1().replace(".00"," cm"));
           holder.name.setText("Chest Extended");
       }
       else if (abs1 != null){
           holder.value.setText(items.get(position).getAbs1().replace(".00"," cm"));
           holder.name.setText("Upper Abs");
       }
       else if (waist != null){
           holder.value.setText(items.get(position).getWaist().replace(".00"," cm"));
           holder.name.setText("Waist");
       }
        else if (thigh != null){
           holder.value.setText(items.get(position).getThigh().replace(".00"," cm"));
           holder.name.setText("Thigh");
       }
       else if (neck != null){
           holder.value.setText(items.get(position).getNeck().replace(".00"," cm"));
           holder.name.setText("Neck");
       }
       else if (shoulder != null){
           holder.value.setText(items.get(position).getShoulder().replace(".00"," cm"));
           holder.name.setText("Shoulder");
       }
       else if (chest2 != null){
           holder.value.setText(items.get(position).getChest2().replace(".00"," cm"));
           holder.name.setText("Chest Normal");
       }
        else if (forearms != null){
           holder.value.setText(items.get(position).getForearms().replace(".00"," cm"));
           holder.name.setText("Forearms");
       }
        else if (biceps != null){
           holder.value.setText(items.get(position).getBiceps().replace(".00"," cm"));
           holder.name.setText("Biceps");
       }
        else if (wrist != null){
           holder.value.setText(items.get(position).getWrist().replace(".00"," cm"));
           holder.name.setText("Wrist");
       }
        else if (abs2 != null){
           holder.value.setText(items.get(position).getAbs2().replace(".00"," cm"));
           holder.name.setText("Lower Abs");
       }
        else if (hip != null){
           holder.value.setText(items.get(position).getHip().replace(".00"," cm"));
           holder.name.setText("Hip");
       }
        else if (calves != null){
           holder.value.setText(items.get(position).getCalves().replace(".00"," cm"));
           holder.name.setText("Calves");
       }

        else if (ankles != null){
           holder.value.setText(items.get(position).getAnkles().replace(".00"," cm"));
           holder.name.setText("Ankles");
       }
        else if (blood != null){
           // "120.00" becomes "120 mmHg". The unit appears only where ".00" occurs in the text.
           holder.value.setText(items.get(position).getBlood().replace(".00"," mmHg"));
           holder.name.setText("Blood Pressure");
       }
       else if (sugar != null){
           // "95.00" becomes "95 mg/dL".
           holder.value.setText(items.get(position).getSugar().replace(".00"," mg/dL"));
           holder.name.setText("Sugar Level");
       }

       else if (height != null){
           // Height is tested last, so a record with any earlier field set shows that field
           // instead. When all eighteen are null, no branch runs, and a recycled row keeps its old
           // name and value under the new date.
           holder.value.setText(items.get(position).getHeight().replace(".00"," cm"));
           holder.name.setText("Height");
       }


    }


    @Override
    public int getItemCount() {
        // Counts every record, including one with all fields null, which still gets a row.
        return items.size();
    }

    /**
     * Looks up the three text views once per inflated row, so binds only set text. If an id is
     * missing from cardviewmeasure, its field stays null and binding throws.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView name;
        private TextView date;
        private TextView value;

        public ViewHolder(View itemView) {

            super(itemView);

            name = itemView.findViewById(R.id.name1);
            date = itemView.findViewById(R.id.date);
            value = itemView.findViewById(R.id.value);



        }
    }
}
